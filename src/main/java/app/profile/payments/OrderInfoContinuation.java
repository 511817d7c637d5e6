/*
 * Saves the suspended state of OrdersInfoViewModel.loadOrderInfo, keeping the order, the cached
 * model and two time values across suspension. On resume, invokeSuspend stores the value, sets the
 * highest bit of label and calls loadOrderInfo again with null as its first argument and this
 * object as continuation.
 */
package app.profile.payments;

import no.talrebex.jalritia.model.OrderInfo;
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OrderInfoContinuation extends ContinuationImpl {
    public long endTime;
    public long startTime;
    public int label;
    public final OrdersInfoViewModel this$0;
    public Object result;
    public OrdersInfoViewModel cachedModel;
    public OrderInfo order;

    public OrderInfoContinuation(OrdersInfoViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.loadOrderInfo(null, this);
    }
}
