/*
 * Builds a lookup table once, at class load, that maps ConnectionPriceMatrixType ordinals to
 * switch case numbers: TRIP maps to 1 and RESERVATION to 2.
 */
package app.pricing;

import no.talrebex.jalritia.model.PriceMatrixToVehicleCategory;

public abstract class ConnectionPriceMatrixSwitchMap {
    // Maps each connection price matrix type's ordinal to its switch case number.
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$PriceMatrixToVehicleCategory$ConnectionPriceMatrixType;

    static {
        // Sized by the enum's constant count at run time, so any type not listed keeps 0, which
        // matches no case.
        int[] map = new int[PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.values().length];
        try {
            // Catching NoSuchFieldError lets a constant that is missing at run time leave its slot
            // at 0 instead of failing class initialization.
            map[PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.TRIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.RESERVATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$PriceMatrixToVehicleCategory$ConnectionPriceMatrixType = map;
    }
}
