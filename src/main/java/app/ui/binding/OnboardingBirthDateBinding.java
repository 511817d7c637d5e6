/*
 * Binds a birth date screen to its view model: the view model's birth date LiveData fills the
 * EditText, and a callback object is attached as the field's text listener. mDirtyFlags records
 * what must be redone: onChangeViewModelBirthDate sets bit 0 when the LiveData changes, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the same lock before
 * touching any view. The text watcher is attached only on a full rebind, while the text is
 * reapplied on either bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import callbacks.ViewCallback;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileBirthDateViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnboardingBirthDateBinding extends OnboardingBirthDateBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id from the layout to its slot in the array that mapBindings
        // fills; slots 2 and 3 become the label TextView and the PrivacyBlurb.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428471, 2);
        sViewsWithIds.put(2131427474, 3);
    }

    public final ViewCallback birthDateCallback;
    public long mDirtyFlags;

    public OnboardingBirthDateBinding(final View view) {
        // Four slots: 0 root LinearLayout, 1 EditText, 2 TextView, 3 PrivacyBlurb, matching the
        // casts in the private constructor.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private OnboardingBirthDateBinding(final View view, final Object[] objArr) {
        super(view, (EditText) objArr[1], null, (PrivacyBlurb) objArr[3]);
        TextView dateLabel = (TextView) objArr[2];

        // All bits stay set only until invalidateAll below overwrites them with 4 (bit 2) and
        // requests the first rebind.
        this.mDirtyFlags = -1L;
        this.birthDateInput.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        // Passed to setTextWatcher in its last argument, the InverseBindingListener slot, so it is
        // called after the text changes.
        birthDateCallback = new ViewCallback(21, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String birthDate = null;
        // bit 0: birth date live data, bit 2: full rebind
        long viewModelFlags = 7L & flags;
        OnboardingProfileBirthDateViewModel viewModel = this.viewModel;

        // Worked example: a LiveData change leaves flags = 1, and 7 & 1 = 1, so the text is
        // reloaded but the watcher is skipped; invalidateAll gives 4, which does both.
        if (viewModelFlags != 0L) {
            LiveData<String> birthDateLiveData = viewModel != null ? viewModel.birthDate : null;
            // Observes the LiveData under local field id 0, so its changes come back through
            // onFieldChange case 0; passing null drops any earlier observer.
            this.updateLiveDataRegistration(0, birthDateLiveData);

            if (birthDateLiveData != null) {
                birthDate = birthDateLiveData.getValue();
            }
        }
        if (viewModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.birthDateInput, birthDate);
        }
        if ((flags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.birthDateInput, null, null, null, birthDateCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ors, which loses nothing because both view updates also test
            // bit 2.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBirthDate((LiveData<String>) obj, fieldId);
            default:
                return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelBirthDate(final LiveData<String> obj, final int fieldId) {
        // Only field id 0, the change a LiveData reports, marks bit 0; returning true is what
        // makes the base schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
}
