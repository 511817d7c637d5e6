/*
 * Saves the suspended state of OrdersInfoViewModel.refreshOrders, keeping only the cached model
 * between suspension points. On resume, invokeSuspend stores the value, sets the highest bit of
 * label and calls refreshOrders again with this object.
 */
package app.profile.payments;

import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OrdersInfoRefreshContinuation extends ContinuationImpl {
    public int label;
    public final OrdersInfoViewModel this$0;
    public Object result;
    public OrdersInfoViewModel cachedModel;

    public OrdersInfoRefreshContinuation(OrdersInfoViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return OrdersInfoViewModel.refreshOrders(this.this$0, this);
    }
}
