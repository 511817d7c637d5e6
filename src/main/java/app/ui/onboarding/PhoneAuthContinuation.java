/*
 * Continuation frame for PhoneAuthViewModel.sendSmsCodeRequest. It holds the suspend label, the
 * resume result and the saved locals. On resume it re-enters that method, passing itself as the
 * continuation.
 */
package app.ui.onboarding;

import java.util.List;

import coroutines.Continuation;
import coroutines.impl.ContinuationBase;
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel;

public final class PhoneAuthContinuation extends ContinuationBase {

    public Object result;
    public int label;

    public List items;
    public final PhoneAuthViewModel viewModel;

    public PhoneAuthViewModel authModel;
    public String phoneNumber;

    public boolean isRetry;

    public PhoneAuthContinuation(PhoneAuthViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {

        result = $result;
        // Sets the top bit of label before re-entering with this frame; the other arguments are
        // passed as null or false.
        label |= Integer.MIN_VALUE;
        return PhoneAuthViewModel.sendSmsCodeRequest(viewModel, null,
                null, null, false, this);
    }
}
