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

/**
 * Holds the phone sign-in views and the view model field. PhoneAuthInputListener and
 * PhoneAuthCheckListener read the checkboxes and the phone input from it.
 */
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
    public PhoneAuthViewModel viewModel;

    /**
     * Arguments follow their own order, not field order: button, titleView, phoneInput,
     * rootLayout, loginButton, toolbar, privacyBlurb, terms, marketing and sms boxes, termsLabel,
     * pushCheckBox, phoneLabel, errorView.
     */
    public PhoneAuthBinding(Object object, View view, Button button, TextView textView, EditText editText, ConstraintLayout constraintLayout, LoadingImageButton loadingImageButton, Toolbar toolbar, PrivacyBlurb privacyBlurb, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, TextView textView2, CheckBox checkBox4, TextView textView3, TextView textView4) {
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
    }

    public static PhoneAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_phone_auth, root, attachToRoot);
    }
}
