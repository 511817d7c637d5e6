package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.i_2;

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
	 * Starts with every bit set. The j() call in the constructor then replaces it with 0x8.
	 */
	public long mDirtyFlags = -1L;

	public OnboardingProfileNameBindingImpl(View view) {
		// Four slots, indices 0 to 3, which cover the highest index read in the next constructor.
		this(view, i_2.l(view, 4, null, sViewsWithIds));
	}
	private OnboardingProfileNameBindingImpl(View roo, Object[] bindings) {
		super(null, roo, (EditText) bindings[1], (EditText) bindings[2], (PrivacyBlurb) bindings[3]);
		firstNameInput.setTag(null);
		lastNameInput.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		s(roo);
		j();
	}

	/**
	 * Bits: 0x1 firstName, 0x2 lastName, 0x8 full rebind from j(). Masks 0xd and 0xe also include
	 * 0x4. With flags 0x2, only lastNameInput is written.
	 */
	@Override
	public final void d() {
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
			androidx.lifecycle.U_2 viewModelFirstName = (viewModel != null) ? viewModel.firstName : null;
			t(0, viewModelFirstName);

			if (viewModelFirstName != null) {
				viewModelFirstNameGetValue = (java.lang.String) viewModelFirstName.d();
			}
		}

		if ((dirtyFlags & 0xeL) != 0) {
			androidx.lifecycle.U_2 viewModelLastName = (viewModel != null) ? viewModel.lastName : null;
			t(1, viewModelLastName);

			if (viewModelLastName != null) {
				viewModelLastNameGetValue = (java.lang.String) viewModelLastName.d();
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			j7.b_2.b(this.firstNameInput, viewModelFirstNameGetValue);
		}
		// The text-change callbacks are attached only on a full rebind (0x8), not on each value
		// change, so each j() attaches them once.
		if ((dirtyFlags & 0x8L) != 0) {
			j7.b_2.c(this.firstNameInput, null, this.firstNameandroidTextAttrChanged);
			j7.b_2.c(this.lastNameInput, null, this.lastNameandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			j7.b_2.b(this.lastNameInput, viewModelLastNameGetValue);
		}
	}

	@Override
	public final boolean h() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the flags with 0x8, which matches both text masks and the callback mask in d().
	 */
	@Override
	public final void j() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		o();
	}

	/**
	 * Returns true only for ids 0 and 1 with fieldId 0. Any other id returns false without
	 * touching the flags.
	 */
	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelFirstName((androidx.lifecycle.U_2) object, fieldId);
			case 1 :
				return onChangeViewModelLastName((androidx.lifecycle.U_2) object, fieldId);
		}
		return false;
	}
	// fieldId 0 means the whole observed object changed
	private boolean onChangeViewModelFirstName(androidx.lifecycle.U_2 ViewModelFirstName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLastName(androidx.lifecycle.U_2 ViewModelLastName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
