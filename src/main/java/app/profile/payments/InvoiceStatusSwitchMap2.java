/*
 * Maps each InvoiceStatus ordinal to a case number. DRAFT through VOID get cases 1 to 6 in the
 * order listed, so a switch can jump by ordinal without relying on where each constant is
 * declared.
 */
package app.profile.payments;

import no.talrebex.jalritia.model.InvoiceStatus;

/** Ordinal lookup table used by switches over {@link InvoiceStatus}. */
public abstract class InvoiceStatusSwitchMap2 {

    public static final int[] $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus;

    static {
        // Any ordinal not listed keeps 0, which selects the default branch. Each entry has its own
        // try, so a constant missing at run time leaves only its own slot at 0. For example, if
        // PAID had ordinal 2, statusMap[2] would hold 3.
        int[] statusMap = new int[InvoiceStatus.values().length];
        try {
            statusMap[InvoiceStatus.DRAFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[InvoiceStatus.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[InvoiceStatus.PAID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[InvoiceStatus.COLLECTION_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[InvoiceStatus.UNCOLLECTIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[InvoiceStatus.VOID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$InvoiceStatus = statusMap;
    }
}
