/*
 * Builds one table that gives each of the nineteen listed statuses of the nested Trip.TripStatus
 * enum a fixed label from 1 to 19, in the order the statuses appear below. The table is indexed by
 * ordinal(), so a status's label does not depend on where it is declared in the enum. Any status
 * not listed keeps the default 0. The static initializer fills the table once, on first use of the
 * class, and it is only read after that.
 */
package app.enummap;

import app.data.entities.TripCode;

import no.talrebex.jalritia.model.Trip;

public abstract class TripStatusSwitchMap {

  /**
   * A status's label is table[status.ordinal()]; for example, if IN_PROGRESS has ordinal 3, slot 3
   * holds 6, and a status that is not listed reads as 0.
   */
  public static final int[] $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus;

  static {
    // values().length sizes the table from the enum as loaded at run time, so every ordinal of a
    // longer enum stays in range.
    $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus = new int[Trip.TripStatus.values().length];
    // One try per status keeps a single missing constant from stopping the rest: its
    // NoSuchFieldError is caught and only its slot stays 0.
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_WAKE_EVENT.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_INTERACTION_CONFIRMATION.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_UNLOCK_INTERACTION.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_VEHICLE_SELECTION.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_VEHICLE_UNLOCK.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.IN_PROGRESS.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    // Labels keep counting in listing order: after IN_PROGRESS at 6, the two bolt-lock waits take
    // 7 and 8.
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_BOLT_LOCK_ARMED.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_BOLT_LOCKED.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_VEHICLE_RESUME.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_WAKE_EVENT_ON_RESUME.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_VEHICLE_SELF_LOCK.ordinal()] = 11;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.AWAITING_GEOPOSITION.ordinal()] = 12;
    } catch (NoSuchFieldError ignored) {}
    // The jam states BOLT_JAM_DURING_OPENING, BOLT_JAM_DURING_CLOSING, DOCKING_JAMMED and
    // REMOVED_JAMMED take 13 to 16, ahead of ON_HOLD, COMPLETED and CANCELLED at 17 to 19.
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.BOLT_JAM_DURING_OPENING.ordinal()] = 13;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.BOLT_JAM_DURING_CLOSING.ordinal()] = 14;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.DOCKING_JAMMED.ordinal()] = 15;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.REMOVED_JAMMED.ordinal()] = 16;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.ON_HOLD.ordinal()] = 17;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.COMPLETED.ordinal()] = 18;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus[Trip.TripStatus.CANCELLED.ordinal()] = 19;
    } catch (NoSuchFieldError ignored) {}
    // Case labels for the app-side enum; filled but never stored.
    int[] tripCodeCases = new int[TripCode.values().length];
    // Writing up to index 19 requires TripCode to declare at least twenty constants. With fewer,
    // ArrayIndexOutOfBoundsException is thrown, which these catches do not handle, so initializing
    // the class fails.
    try {
      tripCodeCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      // Only the UNKNOWN read can raise NoSuchFieldError in this and each later block; when it
      // does, that block's write is skipped and the next block still runs.
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[3] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[4] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[5] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[6] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[7] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[8] = 8;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[9] = 9;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[10] = 10;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[11] = 11;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[12] = 12;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[13] = 13;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[14] = 14;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[15] = 15;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[16] = 16;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[17] = 17;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[18] = 18;
    } catch (NoSuchFieldError ignored) {}
    try {
      TripCode unknown = TripCode.UNKNOWN;
      tripCodeCases[19] = 19;
    } catch (NoSuchFieldError ignored) {}
  }
}
