package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.i_2;
import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel;

public abstract class WalletTransactionsBinding extends i_2 {
    public static final int BINDING_VERSION = 0;
    public final ProgressBar loadingBar;
    public final RecyclerView transactionList;
    public WalletTransactionsViewModel viewModel;

    /**
     * Views come in constructor order, loadingBar then transactionList, and 1 is passed to super.
     */
    public WalletTransactionsBinding(Object object, View view, ProgressBar progressBar, RecyclerView recyclerView) {
        super(view, 1, object);
        this.loadingBar = progressBar;
        this.transactionList = recyclerView;
    }
}
