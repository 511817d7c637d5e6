/*
 * Fills a table indexed by OrderStatus ordinal with switch case numbers: COMPLETED 1,
 * PAYMENT_FAILED 2, PENDING_PAYMENT 3, CANCELLED 4, with unlisted constants left at 0. Separate
 * try blocks mean a constant absent at run time, raising NoSuchFieldError, skips just its own
 * entry.
 */
package app.profile.payments;

import no.talrebex.jalritia.model.OrderStatus;

public abstract class OrderStatusSwitchMap {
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
