/*
 * Builds a lookup table from server error code ordinals to case numbers 1 to 9 for dock and
 * reservation errors, such as a closed dock group, low funds or wallet balance, reservation limits
 * and unavailable vehicles; a switch indexed by a code's ordinal gets 0 for every code not listed.
 */
package app.state;

import no.talrebex.jalritia.model.UipPlatformError;

// Switch indices for the server error codes of dock and reservation requests.
public abstract class DockErrorCodeMap {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$UipPlatformError$ServerErrorCode;

    static {
        // Sized from values().length so any code's ordinal is a valid index.
        int[] is = new int[UipPlatformError.ServerErrorCode.values().length];
        try {
            // Each assignment has its own catch, so a constant missing at run time only leaves its
            // slot at 0 instead of failing class initialisation.
            is[UipPlatformError.ServerErrorCode.ERR_DOCKGROUP_CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_INSUFFICIENT_FUNDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_WALLET_BALANCE_LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_USER_ALREADY_HAS_RESERVATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_RESERVATIONS_DAILY_LIMIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_RESERVATION_COOLOFF_PERIOD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_NO_VEHICLES_AVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_UNRESPONSIVE_CONTROLLER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$UipPlatformError$ServerErrorCode = is;
    }
}
