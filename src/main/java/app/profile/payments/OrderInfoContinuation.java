package app.profile.payments;

import no.talrebex.jalritia.model.OrderInfo;
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel;

public final class OrderInfoContinuation extends u8.c_2 {
    public long endTime;
    public long startTime;
    public int label;
    public final OrdersInfoViewModel this$0;
    public Object result;
    public OrdersInfoViewModel cachedModel;
    public OrderInfo order;

    public OrderInfoContinuation(OrdersInfoViewModel viewModel, s8.d_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Passes null as the first argument together with this object; startTime, endTime and
        // order carry values across suspensions.
        return this.this$0.loadOrderInfo(null, this);
    }
}
