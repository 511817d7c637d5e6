/*
 * Builds two lookup tables indexed by enum ordinal, one for OrderStatus and one for InvoiceStatus,
 * giving each listed constant a case number for a switch. Constants that are not listed stay 0.
 * Each assignment sits in its own try, so a constant absent at run time, which throws
 * NoSuchFieldError, skips only that entry.
 */
package app.profile.payments;

import no.talrebex.jalritia.model.InvoiceStatus;
import no.talrebex.jalritia.model.OrderStatus;

public abstract class OrderAndInvoiceStatusMapping {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$OrderStatus;
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus;

    static {
        // OrderStatus numbering: COMPLETED 1, CREATED 2, PENDING_PAYMENT 3, PENDING_REFUND 4,
        // PAYMENT_FAILED 5, CANCELLED 6.
        int[] iArr = new int[OrderStatus.values().length];
        $SwitchMap$no$talrebex$jalritia$model$OrderStatus = iArr;
        try {
            iArr[OrderStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.PENDING_PAYMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.PENDING_REFUND.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.PAYMENT_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$OrderStatus[OrderStatus.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        // InvoiceStatus numbering: PAID 1, DRAFT 2, OPEN 3, COLLECTION_FAILED 4, UNCOLLECTIBLE 5,
        // VOID 6. This differs from InvoiceStatusSwitchMap, where UNCOLLECTIBLE is 3, so a case
        // number is only meaningful together with the table it came from.
        int[] iArr2 = new int[InvoiceStatus.values().length];
        $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus = iArr2;
        try {
            iArr2[InvoiceStatus.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e7) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.DRAFT.ordinal()] = 2;
        } catch (NoSuchFieldError e8) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e9) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.COLLECTION_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e10) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.UNCOLLECTIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e11) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.VOID.ordinal()] = 6;
        } catch (NoSuchFieldError e12) {
        }
    }
}
