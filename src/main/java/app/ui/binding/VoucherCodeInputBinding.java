package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.i_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;

public abstract class VoucherCodeInputBinding extends i_2 {

	public final LinearLayout container;
	public final LoadingImageButton submitButton;
	public final Toolbar toolbar;
	public final TextView titleText;
	public final TextInputEditText codeInput;
	public final TextInputLayout codeInputLayout;
	public VoucherCodeInputViewModel mViewModel;
	public static final int layoutId = 0;

	/**
	 * The 3 passed up matches the three local field ids, 0 to 2, that the subclass's m()
	 * dispatches. The container comes before the submit button, and the toolbar before the title.
	 */
	public VoucherCodeInputBinding(Object bindingComponent, View roo, LinearLayout container, LoadingImageButton submitButton, Toolbar toolbar, TextView titleText, TextInputEditText codeInput, TextInputLayout codeInputLayout) {
		super(roo, 3, bindingComponent);
		this.container = container;
		this.submitButton = submitButton;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.codeInput = codeInput;
		this.codeInputLayout = codeInputLayout;
	}

}
