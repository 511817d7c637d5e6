/*
 * Maps each OrderStatus ordinal to a case number for a switch: COMPLETED 1, PAYMENT_FAILED 2,
 * PENDING_PAYMENT 3, CANCELLED 4, and any other constant 0. Each entry has its own try, so a
 * constant missing at run time, which throws NoSuchFieldError, leaves only that entry at 0.
 */
package app.profile.payments;

import no.talrebex.jalritia.model.OrderStatus;

public abstract class OrderStatusMapping {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$OrderStatus;

    static {
        int[] iArr = new int[OrderStatus.values().length];
        $SwitchMap$no$talrebex$jalritia$model$OrderStatus = iArr;
        try {
            iArr[OrderStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.PAYMENT_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.PENDING_PAYMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
