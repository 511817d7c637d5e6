/*
 * Saves the suspended state of OrdersInfoViewModel.processOrders. The iterator keeps its place in
 * the orders list and order holds the current element across suspension. On resume, invokeSuspend
 * stores the value, sets the highest bit of label and re-enters processOrders with null as its
 * first argument and this object as continuation.
 */
package app.profile.payments;

import java.util.Iterator;
import java.util.List;

import no.talrebex.jalritia.model.OrderInfo;
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OrdersInfoProcessContinuation extends ContinuationImpl {
    public int label;
    public Iterator iterator;
    public final OrdersInfoViewModel this$0;
    public Object result;
    public OrdersInfoViewModel cachedModel;
    public OrderInfo order;
    public List orders;

    public OrdersInfoProcessContinuation(OrdersInfoViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.processOrders(null, this);
    }
}
