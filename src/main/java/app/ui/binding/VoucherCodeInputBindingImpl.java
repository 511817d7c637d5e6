package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.i_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.jalritia.BindingAdapters;
import callbacks.ViewCallback;
import callback.ClickHandler;
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;
import common.BindingValue;

public final class VoucherCodeInputBindingImpl extends VoucherCodeInputBinding implements ClickHandler  {

	public static final SparseIntArray sViewsWithIds;
	static {
	    sViewsWithIds = new SparseIntArray();
	    sViewsWithIds.put(2131427784, 5);
	    sViewsWithIds.put(2131427785, 6);
	    sViewsWithIds.put(2131428197, 7);
	    sViewsWithIds.put(2131427891, 8);
	    sViewsWithIds.put(2131428577, 9);
	    // These keys fill slots 5 to 10. Slots 0 to 4 are the views whose tags the constructor
	    // clears.
	    sViewsWithIds.put(2131428576, 10);
	}
	public final ViewCallback codeInputandroidTextAttrChanged = new ViewCallback(25, this);
	public long mDirtyFlags = -1L;
	public final com.google.android.material.datepicker.y_2 submitClickListener;

	public VoucherCodeInputBindingImpl(View roo) {
		// Eleven slots, indices 0 to 10, which match the highest index cast below.
		this(roo, i_2.l(roo, 11, null, sViewsWithIds));
	}
	private VoucherCodeInputBindingImpl(View roo, Object[] bindings) {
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
		s(roo);
		// Assigned before j(), so it exists when the 0x10 pass in d() attaches it to the submit
		// button.
		submitClickListener = new com.google.android.material.datepicker.y_2(1, 1, this);
		j();
	}

	/**
	 * The source id is never checked, so every click routed here submits. With no view model, the
	 * click does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId) {
		VoucherCodeInputViewModel viewModel = mViewModel;
		if (viewModel != null) {
			viewModel.submit();
		}
	}

	/**
	 * Bits: 0x1 code, 0x2 loading, 0x4 title, 0x10 full rebind from j(). Each value mask also
	 * includes 0x8. The outer 0x1f lets any bit through, and each read still checks its own mask.
	 */
	@Override
	public final void d() {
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
				androidx.lifecycle.U_2 viewModelCode = (viewModel != null) ? viewModel.code : null;
				t(0, viewModelCode);

				if (viewModelCode != null) {
					viewModelCodeGetValue = (java.lang.String) viewModelCode.d();
				}
			}

			if ((dirtyFlags & 0x1aL) != 0) {
				androidx.lifecycle.U_2 viewModelLoading = (viewModel != null) ? viewModel.loading : null;
				t(1, viewModelLoading);
				// Inverted so the layout is enabled only while not loading: loading true gives
				// setEnabled(false).
				viewModelLoadingGetValueNot = !i_2.q(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.d() : null);
			}

			if ((dirtyFlags & 0x1cL) != 0) {
				androidx.lifecycle.U_2 viewModelTitle = (viewModel != null) ? viewModel.title : null;
				t(2, viewModelTitle);

				if (viewModelTitle != null) {
					viewModelTitleGetValue = (BindingValue) viewModelTitle.d();
				}
			}
		}
		// The click listener and the code input callback are attached only on a full rebind, not
		// when a value changes.
		if ((dirtyFlags & 0x10L) != 0) {
			this.submitButton.setOnClickListener(this.submitClickListener);
			j7.b_2.c(this.codeInput, null, this.codeInputandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			BindingAdapters.setText(this.titleText, viewModelTitleGetValue);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			j7.b_2.b(this.codeInput, viewModelCodeGetValue);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			this.codeInputLayout.setEnabled(viewModelLoadingGetValueNot);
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
	 * Replaces the flags with 0x10, which matches all three value masks and the listener block.
	 */
	@Override
	public final void j() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelCode((androidx.lifecycle.U_2) object, fieldId);
			case 1 :
				return onChangeViewModelLoading((androidx.lifecycle.U_2) object, fieldId);
			case 2 :
				return onChangeViewModelTitle((androidx.lifecycle.U_2) object, fieldId);
		}
		return false;
	}
	// fieldId 0 means the whole observed object changed
	private boolean onChangeViewModelCode(androidx.lifecycle.U_2 ViewModelCode, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLoading(androidx.lifecycle.U_2 ViewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitle(androidx.lifecycle.U_2 ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
}
