/*
 * Continuation passed to BeforeYouRedeemViewModel.loadUser; when it is resumed, invokeSuspend
 * saves the result, marks the state and calls loadUser again with itself.
 */
package app.onboarding.redeem;

import no.talrebex.jalritia.model.User;
import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel;
import coroutines.Continuation;
import continuation.ContinuationImpl;

public final class RedeemContinuation extends ContinuationImpl {
    public BeforeYouRedeemViewModel model;
    public User user;
    public Object result;
    public int state;
    public final BeforeYouRedeemViewModel viewModel;

    public RedeemContinuation(BeforeYouRedeemViewModel model, Continuation continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits: state 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return BeforeYouRedeemViewModel.loadUser(this.viewModel, this);
    }
}
