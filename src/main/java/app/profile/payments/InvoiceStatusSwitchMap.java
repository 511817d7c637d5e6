/*
 * Maps each InvoiceStatus ordinal to a case number for a switch: PAID 1, DRAFT 2, UNCOLLECTIBLE 3,
 * VOID 4, and any other constant 0. Each entry is set in its own try, so a constant missing at run
 * time, which throws NoSuchFieldError, leaves only that entry at 0.
 */
package app.profile.payments;

import no.talrebex.jalritia.model.InvoiceStatus;

public abstract class InvoiceStatusSwitchMap {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus;

    static {
        int[] iArr = new int[InvoiceStatus.values().length];
        $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus = iArr;
        try {
            iArr[InvoiceStatus.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.DRAFT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.UNCOLLECTIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus[InvoiceStatus.VOID.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
