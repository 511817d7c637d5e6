/*
 * Binds the view model's postalCode LiveData to the postal code input in both directions:
 * executeBindings() writes the current value into the input, and the text-change callback attached
 * on a full rebind carries edits back. A LiveData change reaches onFieldChange(), which sets bit
 * 0x1, and the next rebind rewrites only the text. The constructor maps the inflated views, then
 * calls invalidateAll() so the first pass attaches the callback and registers the LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callbacks.ViewCallback;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfilePostalCodeViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

public final class OnboardingProfilePostalCodeBindingImpl extends OnboardingProfilePostalCodeBinding  {

	public static final SparseIntArray sViewsWithIds;
	static {
	    sViewsWithIds = new SparseIntArray();
	    // Maps two view ids to binding slots 2 and 3; slots 0 and 1, the root layout and the
	    // input, are filled from their tags, which the constructor then clears.
	    sViewsWithIds.put(2131428487, 2);
	    sViewsWithIds.put(2131428124, 3);
	}
	public final ViewCallback postalCodeAndroidTextAttrChanged = new ViewCallback(24, this);
	/**
	 * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x4.
	 */
	public long mDirtyFlags = -1L;

	public OnboardingProfilePostalCodeBindingImpl(View roo) {
		this(roo, ViewDataBinding.mapBindings(null, roo, 4, null, sViewsWithIds));
	}
	private OnboardingProfilePostalCodeBindingImpl(View roo, Object[] bindings) {
		super(roo, (EditText) bindings[1], null, (PrivacyBlurb) bindings[3]);
		TextView postalCodeTitle = (TextView) bindings[2];
		postalCodeInput.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(roo);
		invalidateAll();
	}

	/**
	 * Bits: 0x1 postalCode, 0x4 full rebind from invalidateAll(). Mask 0x7 also covers 0x2. A postalCode
	 * change rewrites the text but does not reattach the callback.
	 */
	@Override
	public final void executeBindings() {
	    long dirtyFlags = 0;
		java.lang.String viewModelPostalCodeGetValue = null;

		synchronized (this) {
		    // Track and clear dirty flags atomically
		    dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OnboardingProfilePostalCodeViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0x7L) != 0) {
			androidx.lifecycle.MutableLiveData viewModelPostalCode = (viewModel != null) ? viewModel.postalCode : null;
			// Registering under local id 0 ties this LiveData to case 0 of onFieldChange(); with
			// no view model, null is registered and the input's text is set to null.
			updateLiveDataRegistration(0, viewModelPostalCode);

			if (viewModelPostalCode != null) {
				viewModelPostalCodeGetValue = (java.lang.String) viewModelPostalCode.getValue();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeInput, viewModelPostalCodeGetValue);
		}
		// The callback is attached only when 0x4 is set, which is once per invalidateAll().
		if ((dirtyFlags & 0x4L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCodeInput, null, null, null, this.postalCodeAndroidTextAttrChanged);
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
				// Assigns rather than ORs, so any pending 0x1 is dropped; 0x4 alone still passes
				// the 0x7 text mask.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelPostalCode((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	// fieldId 0 means the whole observed object changed
	private boolean onChangeViewModelPostalCode(androidx.lifecycle.MutableLiveData ViewModelPostalCode, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
}
