/*
 * Builds, once when the class loads, a table that maps each PaymentFailureReason ordinal to a case
 * number from 1 to 7, and publishes it in the static field.
 */
package app.trip;

import no.talrebex.jalritia.model.PaymentFailureReason;

public abstract class PaymentFailureSwitchMap {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$PaymentFailureReason;

    static {
        // Sized from the enum itself, so every reason has a slot; reasons not listed below keep 0
        // and match no numbered case.
        int[] reasonMap = new int[PaymentFailureReason.values().length];
        // Each entry has its own try, so a reason missing at run time raises NoSuchFieldError and
        // skips only that entry.
        try {
            reasonMap[PaymentFailureReason.INSUFFICIENT_FUNDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PaymentFailureReason.CARD_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PaymentFailureReason.INVALID_AMOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PaymentFailureReason.FRAUDULENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PaymentFailureReason.PROCESSING_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PaymentFailureReason.CARD_BLACKLISTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PaymentFailureReason.NO_PAYMENT_METHOD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$PaymentFailureReason = reasonMap;
    }
}
