/*
 * Saves the suspended state of InvoicesViewModel.loadInvoices, keeping index, the invoices list
 * and the cached model between suspension points. On resume, invokeSuspend stores the value in
 * result, sets the highest bit of label and calls loadInvoices again with this object.
 */
package app.profile.payments;

import java.util.List;

import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InvoicesContinuation extends ContinuationImpl {
    public int label;
    public int index;
    public final InvoicesViewModel this$0;
    public Object result;
    public InvoicesViewModel cachedModel;
    public List invoices;

    public InvoicesContinuation(InvoicesViewModel invoicesViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = invoicesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return InvoicesViewModel.loadInvoices(this.this$0, this);
    }
}
