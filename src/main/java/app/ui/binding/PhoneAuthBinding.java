/*
 * Abstract data-binding base for the fragment_phone_auth layout. It holds the layout's views and
 * the PhoneAuthViewModel that subclasses and the inverse listeners read. Each view the constructor
 * receives is stored twice, under two field names, so code using either name reaches the same
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

public abstract class PhoneAuthBinding extends ViewDataBinding {
    public static final int BINDING_VERSION = 0;
    public final ConstraintLayout rootLayout;
    public final Button sendCodeButton;
    public final LoadingImageButton loginButton;
    public final Toolbar toolbar;
    public final PrivacyBlurb privacyBlurb;
    public final CheckBox termsCheckBox;
    public final CheckBox marketingCheckBox;
    public final CheckBox smsCheckBox;
    public final TextView termsLabel;
    public final CheckBox pushCheckBox;
    public final EditText phoneInput;
    public final TextView phoneLabel;
    public final TextView titleView;
    public final TextView errorView;
    /**
     * Read by PhoneAuthCheckListener and PhoneAuthInputListener when a view changes; while it is
     * null they drop the change.
     */
    public PhoneAuthViewModel viewModel;
    // The same views under the names PhoneAuthBinding2 uses.
    public final Button submitButton;
    public final TextView messageText;
    public final EditText phoneNumberInput;
    public final LoadingImageButton sendButton;
    public final CheckBox termsBox;
    public final CheckBox registerBox;
    public final CheckBox subscribeBox;
    public final TextView subscribeLabel;
    public final CheckBox sendData;
    public final TextView countryCodeText;
    public final TextView statusText;

    /**
     * Each parameter lands in two fields, for example checkBox3 in both smsCheckBox and
     * subscribeBox, and textView4 in errorView and statusText. Changing one assignment without its
     * partner would make the two names point at different views.
     */
    public PhoneAuthBinding(Object object, View view, Button button, TextView textView, EditText editText, ConstraintLayout constraintLayout, LoadingImageButton loadingImageButton, Toolbar toolbar, PrivacyBlurb privacyBlurb, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, TextView textView2, CheckBox checkBox4, TextView textView3, TextView textView4) {
        // Reserves 11 observable slots in ViewDataBinding for subclasses to register LiveData or
        // observables against.
        super(object, view, 11);
        this.sendCodeButton = button;
        this.titleView = textView;
        this.phoneInput = editText;
        this.rootLayout = constraintLayout;
        this.loginButton = loadingImageButton;
        this.toolbar = toolbar;
        this.privacyBlurb = privacyBlurb;
        this.termsCheckBox = checkBox;
        this.marketingCheckBox = checkBox2;
        this.smsCheckBox = checkBox3;
        this.termsLabel = textView2;
        this.pushCheckBox = checkBox4;
        this.phoneLabel = textView3;
        this.errorView = textView4;
        this.submitButton = button;
        this.messageText = textView;
        this.phoneNumberInput = editText;
        this.sendButton = loadingImageButton;
        this.termsBox = checkBox;
        this.registerBox = checkBox2;
        this.subscribeBox = checkBox3;
        this.subscribeLabel = textView2;
        this.sendData = checkBox4;
        this.countryCodeText = textView3;
        this.statusText = textView4;
    }

    public static PhoneAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic DataBindingUtil.inflate casts whatever binding the mapper builds for this
        // layout to PhoneAuthBinding; attachToRoot behaves as in LayoutInflater.inflate.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_phone_auth, root, attachToRoot);
    }
}
