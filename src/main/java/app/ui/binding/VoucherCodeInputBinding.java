/*
 * Holds the voucher code screen's views and its view model, and builds the concrete binding
 * directly from an inflated layout. setViewModel() stores the model and forces a full rebind, so
 * the next executeBindings() registers the new model's LiveData.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;
import no.talrebex.jalritia.R;

public abstract class VoucherCodeInputBinding extends ViewDataBinding {

	public final LinearLayout container;
	public final LoadingImageButton submitButton;
	public final Toolbar toolbar;
	public final TextView titleText;
	public final TextInputEditText codeInput;
	public final TextInputLayout codeInputLayout;
	public VoucherCodeInputViewModel mViewModel;
	public static final int layoutId = 0;

	/**
	 * The 3 passed up matches the three local field ids, 0 to 2, that the subclass's onFieldChange()
	 * dispatches. The container comes before the submit button, and the toolbar before the title.
	 */
	public VoucherCodeInputBinding(Object bindingComponent, View roo, LinearLayout container, LoadingImageButton submitButton, Toolbar toolbar, TextView titleText, TextInputEditText codeInput, TextInputLayout codeInputLayout) {
		super(bindingComponent, roo, 3);
		this.container = container;
		this.submitButton = submitButton;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.codeInput = codeInput;
		this.codeInputLayout = codeInputLayout;
	}

	public VoucherCodeInputViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Swapping the model leaves the old LiveData registrations in place until that rebind replaces
	 * them under the same local ids.
	 */
	public void setViewModel(VoucherCodeInputViewModel viewModel) {
		mViewModel = viewModel;
		invalidateAll();
	}

	public static VoucherCodeInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Skips DataBindingUtil and always builds VoucherCodeInputBindingImpl from the inflated
		// root, so that root must hold the views the Impl maps by tag and id.
		return new VoucherCodeInputBindingImpl(inflater.inflate(R.layout.fragment_voucher_code_input, root, attachToRoot));
	}
}
