/*
 * Abstract data-binding base for fragment_wallet_topup_success, holding the done button, the
 * message TextView and WalletTopUpSuccessViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import no.talrebex.jalritia.R;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpSuccessViewModel;

public abstract class WalletTopUpSuccessBinding extends ViewDataBinding {
    public static final int BINDING_VERSION = 0;
    public final Button doneButton;
    public final TextView messageView;
    public WalletTopUpSuccessViewModel viewModel;

    public WalletTopUpSuccessBinding(Object object, View view, Button button, TextView textView) {
        // One observable slot, which WalletTopUpSuccessBindingImpl uses for the view model's
        // userLiveData.
        super(object, view, 1);
        this.doneButton = button;
        this.messageView = textView;
    }

    /** Inflates fragment_wallet_topup_success through the data binding mapper. */
    public static WalletTopUpSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_topup_success, root, attachToRoot);
    }
}
