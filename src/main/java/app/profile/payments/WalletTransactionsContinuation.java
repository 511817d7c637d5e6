/*
 * Saves the suspended state of WalletTransactionsViewModel.loadTransactions, keeping index, the
 * transactions list and the cached model between suspension points. On resume, invokeSuspend
 * stores the value in result, sets the highest bit of label and calls loadTransactions again with
 * this object, so execution goes back through that method.
 */
package app.profile.payments;

import java.util.List;

import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WalletTransactionsContinuation extends ContinuationImpl {
    public int label;
    public int index;
    public final WalletTransactionsViewModel this$0;
    public Object result;
    public WalletTransactionsViewModel cachedModel;
    public List transactions;

    public WalletTransactionsContinuation(WalletTransactionsViewModel walletTransactionsViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = walletTransactionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return WalletTransactionsViewModel.loadTransactions(this.this$0, this);
    }
}
