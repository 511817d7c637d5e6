package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callbacks.ViewCallback;
import listeners.TextChangeListener;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileNameViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

public final class OnboardingProfileNameBindingImpl extends OnboardingProfileNameBinding  {

	public static final SparseIntArray sViewsWithIds;
	static {
	    sViewsWithIds = new SparseIntArray();
	    // The key maps to slot 3, which the constructor casts to PrivacyBlurb.
	    sViewsWithIds.put(2131428012, 3);
	}
	public final ViewCallback firstNameandroidTextAttrChanged = new ViewCallback(23, this);
	public final TextChangeListener lastNameandroidTextAttrChanged = new TextChangeListener(4, this);
	/**
	 * Starts with every bit set. The invalidateAll() call in the constructor then replaces it with 0x8.
	 */
	public long mDirtyFlags = -1L;

	public OnboardingProfileNameBindingImpl(View view) {
		// Four slots, indices 0 to 3, which cover the highest index read in the next constructor.
		this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
	}
	private OnboardingProfileNameBindingImpl(View roo, Object[] bindings) {
		super(null, roo, (EditText) bindings[1], (EditText) bindings[2], (PrivacyBlurb) bindings[3]);
		firstNameInput.setTag(null);
		lastNameInput.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(roo);
		invalidateAll();
	}

	/**
	 * Bits: 0x1 firstName, 0x2 lastName, 0x8 full rebind from invalidateAll(). Masks 0xd and 0xe also include
	 * 0x4. With flags 0x2, only lastNameInput is written.
	 */
	@Override
	public final void executeBindings() {
	    long dirtyFlags = 0;
		java.lang.String viewModelFirstNameGetValue = null;
		java.lang.String viewModelLastNameGetValue = null;

		synchronized (this) {
		    // Track and clear dirty flags atomically
		    dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OnboardingProfileNameViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0xdL) != 0) {
			androidx.lifecycle.MutableLiveData viewModelFirstName = (viewModel != null) ? viewModel.firstName : null;
			updateLiveDataRegistration(0, viewModelFirstName);

			if (viewModelFirstName != null) {
				viewModelFirstNameGetValue = (java.lang.String) viewModelFirstName.getValue();
			}
		}

		if ((dirtyFlags & 0xeL) != 0) {
			androidx.lifecycle.MutableLiveData viewModelLastName = (viewModel != null) ? viewModel.lastName : null;
			updateLiveDataRegistration(1, viewModelLastName);

			if (viewModelLastName != null) {
				viewModelLastNameGetValue = (java.lang.String) viewModelLastName.getValue();
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGetValue);
		}
		// The text-change callbacks are attached only on a full rebind (0x8), not on each value
		// change, so each invalidateAll() attaches them once.
		if ((dirtyFlags & 0x8L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameandroidTextAttrChanged);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGetValue);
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

	/**
	 * Replaces the flags with 0x8, which matches both text masks and the callback mask in executeBindings().
	 */
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	/**
	 * Returns true only for ids 0 and 1 with fieldId 0. Any other id returns false without
	 * touching the flags.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 1 :
				return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	// fieldId 0 means the whole observed object changed
	private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData ViewModelFirstName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData ViewModelLastName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
