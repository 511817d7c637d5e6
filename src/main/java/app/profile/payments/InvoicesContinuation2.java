/*
 * Holds the suspended state of InvoicesViewModel.checkInvoiceStatus between resumptions: the view
 * model, the last resumed value, a resume label and an Invoice kept across the suspension.
 */
package app.profile.payments;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import no.talrebex.jalritia.model.Invoice;
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel;

public final class InvoicesContinuation2 extends ContinuationImpl {

    public Invoice tempInvoice;
    public final InvoicesViewModel viewModel;
    public Object result;
    public int continuationLabel;

    public InvoicesContinuation2(final InvoicesViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object result;
        this.result = value;
        // Setting the label's sign bit marks a resumption. checkInvoiceStatus is then re-entered
        // with this object and a null Invoice argument.
        continuationLabel |= Integer.MIN_VALUE;
        result = InvoicesViewModel.checkInvoiceStatus(viewModel, null, this);
        return result;
    }
}
