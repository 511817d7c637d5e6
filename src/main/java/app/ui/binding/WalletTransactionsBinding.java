/*
 * Abstract data-binding base for fragment_wallet_transactions, holding the loading ProgressBar,
 * the transaction RecyclerView and WalletTransactionsViewModel for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import no.talrebex.jalritia.R;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel;

public abstract class WalletTransactionsBinding extends ViewDataBinding {
    public static final int BINDING_VERSION = 0;
    public final ProgressBar loadingBar;
    public final RecyclerView transactionList;
    public WalletTransactionsViewModel viewModel;

    public WalletTransactionsBinding(Object object, View view, ProgressBar progressBar, RecyclerView recyclerView) {
        // Reserves one observable slot for a subclass to register view-model data against.
        super(object, view, 1);
        this.loadingBar = progressBar;
        this.transactionList = recyclerView;
    }

    /** Inflates fragment_wallet_transactions through the data binding mapper. */
    public static WalletTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_transactions, root, attachToRoot);
    }
}
