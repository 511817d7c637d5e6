/*
 * Binds a voucher view model's code, loading and title LiveData to the code input, the input
 * layout and the title, and routes submit button clicks to the model's submit(). The constructor
 * maps eleven view slots, creates the click listener, then calls invalidateAll() so the first pass
 * attaches the listener and text watcher and registers all three sources. After that, each
 * LiveData change sets one bit through onFieldChange(), and the next executeBindings() redoes only
 * that source's read and write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.jalritia.BindingAdapters;
import callbacks.ViewCallback;
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;
import common.BindingValue;

public final class VoucherCodeInputBindingImpl extends VoucherCodeInputBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener  {

	public static final SparseIntArray sViewsWithIds;
	static {
	    sViewsWithIds = new SparseIntArray();
	    // Six views found by id fill slots 5 to 10; slots 0 to 4 come from tags, which the
	    // constructor clears.
	    sViewsWithIds.put(2131427784, 5);
	    sViewsWithIds.put(2131427785, 6);
	    sViewsWithIds.put(2131428197, 7);
	    sViewsWithIds.put(2131427891, 8);
	    sViewsWithIds.put(2131428577, 9);
	    sViewsWithIds.put(2131428576, 10);
	}
	public final ViewCallback codeInputandroidTextAttrChanged = new ViewCallback(25, this);
	/**
	 * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x10 before
	 * any pass.
	 */
	public long mDirtyFlags = -1L;
	public final no.talrebex.jalritia.generated.callback.OnClickListener submitClickListener;

	public VoucherCodeInputBindingImpl(View roo) {
		this(roo, ViewDataBinding.mapBindings(null, roo, 11, null, sViewsWithIds));
	}
	private VoucherCodeInputBindingImpl(View roo, Object[] bindings) {
		// Slot order differs from the argument order: the container is slot 8, the submit button
		// slot 4, the toolbar slot 7, the title slot 1, the input slot 3 and its layout slot 2;
		// slot 0 is the root ConstraintLayout.
		super(null, roo, (LinearLayout) bindings[8], (LoadingImageButton) bindings[4], (Toolbar) bindings[7], (TextView) bindings[1], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);
		Guideline centerGuideline = (Guideline) bindings[5];
		Guideline endGuideline = (Guideline) bindings[6];
		TextView descriptionText = (TextView) bindings[10];
		ImageView qrCodeImage = (ImageView) bindings[9];
		submitButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		titleText.setTag(null);
		codeInput.setTag(null);
		codeInputLayout.setTag(null);
		setRootTag(roo);
		// Assigned before invalidateAll(), so it exists when the 0x10 pass in executeBindings() attaches it to the submit
		// button.
		submitClickListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// sourceId is ignored because this binding creates only one click listener, with id 1;
		// with no view model set, a click does nothing.
		VoucherCodeInputViewModel viewModel = mViewModel;
		if (viewModel != null) {
			viewModel.submit();
		}
	}

	/**
	 * Bits: 0x1 code, 0x2 loading, 0x4 title, 0x10 full rebind from invalidateAll(). Each value mask also
	 * includes 0x8. The outer 0x1f lets any bit through, and each read still checks its own mask.
	 */
	@Override
	public final void executeBindings() {
	    long dirtyFlags = 0;
		java.lang.String viewModelCodeGetValue = null;
		boolean viewModelLoadingGetValueNot = false;
		BindingValue viewModelTitleGetValue = null;

		synchronized (this) {
		    // Track and clear dirty flags atomically
		    dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		VoucherCodeInputViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0x1fL) != 0) {

			if ((dirtyFlags & 0x19L) != 0) {
				androidx.lifecycle.MutableLiveData viewModelCode = (viewModel != null) ? viewModel.code : null;
				// Local id 0 here is case 0 in onFieldChange(); a null view model registers null
				// and leaves the code text null.
				updateLiveDataRegistration(0, viewModelCode);

				if (viewModelCode != null) {
					viewModelCodeGetValue = (java.lang.String) viewModelCode.getValue();
				}
			}

			if ((dirtyFlags & 0x1aL) != 0) {
				androidx.lifecycle.MutableLiveData viewModelLoading = (viewModel != null) ? viewModel.loading : null;
				updateLiveDataRegistration(1, viewModelLoading);
				// Worked: loading true gives !true = false and disables the layout; a null
				// LiveData or value unboxes to false, negates to true, and leaves it enabled.
				viewModelLoadingGetValueNot = !ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
			}

			if ((dirtyFlags & 0x1cL) != 0) {
				androidx.lifecycle.MutableLiveData viewModelTitle = (viewModel != null) ? viewModel.title : null;
				updateLiveDataRegistration(2, viewModelTitle);

				if (viewModelTitle != null) {
					viewModelTitleGetValue = (BindingValue) viewModelTitle.getValue();
				}
			}
		}
		if ((dirtyFlags & 0x10L) != 0) {
			// Attached only on a full rebind, so value changes do not reattach the listener or the
			// watcher.
			this.submitButton.setOnClickListener(this.submitClickListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			// The title is a BindingValue, applied by BindingAdapters.setText rather than the
			// platform text adapter.
			BindingAdapters.setText(this.titleText, viewModelTitleGetValue);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGetValue);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			// Example: when only loading changed (0x2), 0x1f lets the pass in, only 0x1a matches,
			// and this is the sole write.
			this.codeInputLayout.setEnabled(viewModelLoadingGetValueNot);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigns instead of ORing; 0x10 alone matches 0x19, 0x1a, 0x1c and 0x10, so every
				// read and write runs.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelCode((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 1 :
				return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 2 :
				return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	// fieldId 0 means the whole observed object changed
	private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData ViewModelCode, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					// Handlers OR, so a code change and a title change before one pass give 0x5,
					// and both the input text and the title are rewritten.
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
}
