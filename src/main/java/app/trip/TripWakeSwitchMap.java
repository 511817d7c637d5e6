/*
 * Builds, once at class load, a second TripStatus lookup that numbers only three states:
 * AWAITING_WAKE_EVENT as 1, AWAITING_UNLOCK_INTERACTION as 2 and AWAITING_VEHICLE_UNLOCK as 3.
 */
package app.trip;

import no.talrebex.jalritia.model.Trip;

public abstract class TripWakeSwitchMap {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus;

    static {
        // Every other status keeps 0, so it matches none of the three cases.
        int[] statusMap = new int[Trip.TripStatus.values().length];
        try {
            statusMap[Trip.TripStatus.AWAITING_WAKE_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_UNLOCK_INTERACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_VEHICLE_UNLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus = statusMap;
    }
}
