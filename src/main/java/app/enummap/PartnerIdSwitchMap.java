package app.enummap;

import app.data.entities.PartnerId2;

import no.talrebex.jalritia.model.PartnerId;

// Maps enum ordinals to the case labels used by switch statements on these enums.

public abstract class PartnerIdSwitchMap {

  /**
   * Indexed by PartnerId ordinal. A slot left at 0 matches no case label, so a switch that reads
   * it takes its default branch.
   */
  public static final int[] $SwitchMap$no$talrebex$jalritia$model$PartnerId;

  static {
    $SwitchMap$no$talrebex$jalritia$model$PartnerId = new int[PartnerId.values().length];
    // If MILAN_ATM is missing from the enum at runtime, the error is swallowed, its slot stays 0,
    // and the OBOS line still runs.
    try { $SwitchMap$no$talrebex$jalritia$model$PartnerId[PartnerId.MILAN_ATM.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
    try { $SwitchMap$no$talrebex$jalritia$model$PartnerId[PartnerId.OBOS.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    // Case labels for the app-side enum; filled but never stored.
    int[] partnerId2Cases = new int[PartnerId2.values().length];
    try {
      partnerId2Cases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      PartnerId2 unknown = PartnerId2.UNKNOWN;
      partnerId2Cases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
  }
}
