package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.i_2;

import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpSuccessViewModel;

public abstract class WalletTopUpSuccessBinding extends i_2 {
    public static final int BINDING_VERSION = 0;
    public final Button doneButton;
    public final TextView messageView;
    public WalletTopUpSuccessViewModel viewModel;

    public WalletTopUpSuccessBinding(Object object, View view, Button button, TextView textView) {
        // The 1 matches WalletTopUpSuccessBindingImpl.m, which only handles slot 0, userLiveData.
        super(view, 1, object);
        this.doneButton = button;
        this.messageView = textView;
    }
}
