/*
 * Declares the views of the SMS one-time-code screen and the view model its bindings read.
 * SmsOtpFragmentBinding supplies the bindings, the click handling and the observers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;

public abstract class SmsOtpAuthBinding extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final LoadingImageButton submitButton;
    public final Toolbar toolbar;
    public final TextView titleText;

    public SmsOtpAuthViewModel viewModel;

    public SmsOtpAuthBinding(final Object o, final View view, final TextInputEditText inputEditText, final LoadingImageButton submitButton, final Toolbar toolbar, final TextInputLayout inputLayout, final TextView titleText) {
        // Reserves three observed-field slots, matching the title, code and input-enabled LiveData
        // the subclass registers at indices 0, 1 and 2. The argument order differs from the field
        // order.
        super(o, view, 3);
        this.inputEditText = inputEditText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.inputLayout = inputLayout;
        this.titleText = titleText;

    }
    
}
