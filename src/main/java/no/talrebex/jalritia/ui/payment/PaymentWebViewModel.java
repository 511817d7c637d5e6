/*
 * Holds a payment web screen's state: a URL that stays empty until set, a PaymentStatus that
 * starts at UNDEFINED, one-shot events, and a PaymentEvent flow that starts at IDLE.
 */
package no.talrebex.jalritia.ui.payment;

import payment.PaymentEvent;
import payment.PaymentStatus;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.state.SingleLiveEvent;

import kotlinx.coroutines.flow.StateFlowKt;

public final class PaymentWebViewModel extends ViewModel {
    public String url = "";
    public PaymentStatus state = PaymentStatus.UNDEFINED;
    public final SingleLiveEvent events = new SingleLiveEvent();
    public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(PaymentEvent.IDLE);
}
