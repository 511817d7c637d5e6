/*
 * Saves the suspended state of OrdersInfoViewModel.fetchOrders, keeping index, the orders list and
 * the cached model between suspension points. On resume, invokeSuspend stores the value in result,
 * sets the highest bit of label and calls fetchOrders again with this object.
 */
package app.profile.payments;

import java.util.List;

import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OrdersInfoFetchContinuation extends ContinuationImpl {
    public int label;
    public int index;
    public final OrdersInfoViewModel this$0;
    public Object result;
    public OrdersInfoViewModel cachedModel;
    public List orders;

    public OrdersInfoFetchContinuation(OrdersInfoViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return OrdersInfoViewModel.fetchOrders(this.this$0, this);
    }
}
