package no.talrebex.jalritia.ui.payment;

import payment.PaymentEvent;
import payment.PaymentStatus;

import androidx.lifecycle.ViewModel;

import f9.r_2;

import app.state.SingleLiveEvent;

import support.FlowFactory;

public final class PaymentWebViewModel extends ViewModel {
    /**
     * The url starts empty, state starts UNDEFINED and the flow starts at IDLE; callers assign the
     * fields directly.
     */
    public String url = "";
    public PaymentStatus state = PaymentStatus.UNDEFINED;
    public final SingleLiveEvent events = new SingleLiveEvent();
    public final r_2 flow = FlowFactory.of(PaymentEvent.IDLE);
}
