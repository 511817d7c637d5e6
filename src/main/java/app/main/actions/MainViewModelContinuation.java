/*
 * Continuation object for a suspend function of MainViewModel; resuming stores the result, flags
 * label and re-enters MainViewModel.handleContinuation with this object and false.
 */
package app.main.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import no.talrebex.jalritia.ui.main.MainViewModel;

public final class MainViewModelContinuation extends ContinuationImpl {
    public MainViewModel savedViewModel;
    public int label;
    public Object result;
    public final MainViewModel viewModel;

    public MainViewModelContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, e.g. label 1 becomes 0x80000001, which is
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.handleContinuation(this.viewModel, this, false);
    }
}
