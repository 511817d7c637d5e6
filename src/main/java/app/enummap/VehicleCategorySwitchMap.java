/*
 * Builds a table indexed by VehicleCategory ordinal that labels BIKE, EBIKE, EBIKE_WITH_CHILDSEAT
 * and SCOOTER as 1 to 4, with 0 for any other category. The static initializer fills it once, on
 * first use of the class.
 */
package app.enummap;

import app.data.entities.VehicleCode;

import no.talrebex.jalritia.model.VehicleCategory;

public abstract class VehicleCategorySwitchMap {

  public static final int[] $SwitchMap$no$talrebex$jalritia$model$VehicleCategory;

  static {
    $SwitchMap$no$talrebex$jalritia$model$VehicleCategory = new int[VehicleCategory.values().length];
    try {
      $SwitchMap$no$talrebex$jalritia$model$VehicleCategory[VehicleCategory.BIKE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$VehicleCategory[VehicleCategory.EBIKE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      // A category missing at run time loses only its own label; for example, if
      // EBIKE_WITH_CHILDSEAT is absent, SCOOTER still gets 4.
      $SwitchMap$no$talrebex$jalritia$model$VehicleCategory[VehicleCategory.EBIKE_WITH_CHILDSEAT
          .ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$VehicleCategory[VehicleCategory.SCOOTER
          .ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    // Case labels for the app-side enum; filled but never stored.
    int[] vehicleCodeCases = new int[VehicleCode.values().length];
    // VehicleCode must have at least five constants for indexes 1 to 4; otherwise class
    // initialization fails.
    try {
      vehicleCodeCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      VehicleCode unknown = VehicleCode.UNKNOWN;
      vehicleCodeCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      VehicleCode unknown = VehicleCode.UNKNOWN;
      vehicleCodeCases[3] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      VehicleCode unknown = VehicleCode.UNKNOWN;
      vehicleCodeCases[4] = 4;
    } catch (NoSuchFieldError ignored) {}
  }
}
