/*
 * Abstract data-binding base for fragment_wallet_topup, holding the amount EditText, five amount
 * RadioButtons, the top-up Button and WalletTopUpViewModel. WalletTopUpBindingImpl supplies the
 * views and observes three view-model LiveData through the slots reserved here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import no.talrebex.jalritia.R;

import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel;

public abstract class WalletTopUpBinding extends ViewDataBinding {
    public static final int BINDING_VERSION = 0;
    public final EditText amountInput;
    public final RadioButton radioAmount1;
    public final RadioButton radioAmount2;
    public final RadioButton radioAmount3;
    public final RadioButton radioAmount4;
    public final RadioButton radioAmount5;
    public final Button topUpButton;
    /**
     * Read on each click, each text edit and each binding pass; while null, user input is dropped.
     */
    public WalletTopUpViewModel viewModel;

    /**
     * Parameter order differs from field order: the first RadioButton becomes radioAmount1 and the
     * EditText comes second, so callers must pass views in exactly this order.
     */
    public WalletTopUpBinding(Object object, View view, RadioButton radioButton, EditText editText, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, Button button) {
        // Three observable slots, used by WalletTopUpBindingImpl for buttonText, loading and
        // submitEnabled.
        super(object, view, 3);
        this.radioAmount1 = radioButton;
        this.amountInput = editText;
        this.radioAmount2 = radioButton2;
        this.radioAmount3 = radioButton3;
        this.radioAmount4 = radioButton4;
        this.radioAmount5 = radioButton5;
        this.topUpButton = button;
    }

    /** Inflates fragment_wallet_topup through the data binding mapper. */
    public static WalletTopUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_topup, root, attachToRoot);
    }
}
