package app.profile.payments;

import java.util.List;

import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel;

public final class WalletTransactionsContinuation extends u8.c_2 {
    public int label;
    public int index;
    public final WalletTransactionsViewModel this$0;
    public Object result;
    public WalletTransactionsViewModel cachedModel;
    public List transactions;

    public WalletTransactionsContinuation(WalletTransactionsViewModel walletTransactionsViewModel, s8.d_2 continuation) {
        super(continuation);
        this.this$0 = walletTransactionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume into loadTransactions with this same object; index and
        // transactions hold values across suspensions.
        this.label |= 0x80000000;
        return WalletTransactionsViewModel.loadTransactions(this.this$0, this);
    }
}
