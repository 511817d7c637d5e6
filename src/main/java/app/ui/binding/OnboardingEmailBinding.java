/*
 * Keeps an email onboarding screen and its view model in step in both directions. Six LiveData
 * fields (second box enabled, label visible, second box checked, first box checked, first box
 * enabled, email) own dirty bits 1 through 32, set by the matching onChange method when
 * onFieldChange reports a change; invalidateAll sets 128 for a full rebind. executeBindings
 * snapshots and clears mDirtyFlags under lock, reads only the LiveData whose mask matches, then
 * writes only those views, installing listeners on a full rebind. First-box and email edits flow
 * back through OnboardingEmailListener into the view model's MutableLiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.util.jalritia.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callbacks.ViewCallback;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnboardingEmailBinding extends OnboardingEmailBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only the PrivacyBlurb, slot 5, is found by id; mapBindings fills the other slots from
        // the layout.
        viewsWithIds.put(2131427665, 5);
    }

    public final OnboardingEmailListener firstCheckedListener;
    public final ViewCallback secondCheckedListener;
    public final OnboardingEmailListener emailTextListener;
    public long mDirtyFlags;

    public OnboardingEmailBinding(final View view) {
        // Six slots: 0 root LinearLayout, 1 email EditText, 2 label TextView, 3 and 4 the check
        // boxes, 5 PrivacyBlurb; the super call passes slot 4 as the first box and slot 3 as the
        // second.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    /** Inflates fragment_onboarding_profile_data_email and binds it. */
    public static OnboardingEmailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return new OnboardingEmailBinding(inflater.inflate(no.talrebex.jalritia.R.layout.fragment_onboarding_profile_data_email, root, attachToRoot));
    }

    private OnboardingEmailBinding(final View view, final Object[] objArr) {
        super(null, view, (CheckBox) objArr[4], (CheckBox) objArr[3], (PrivacyBlurb) objArr[5], (TextView) objArr[2],
                (EditText) objArr[1]);

        this.mDirtyFlags = -1L;
        this.firstCheckBox.setTag((Object) null);
        this.secondCheckBox.setTag((Object) null);
        this.emailLabel.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        // Listener id 0 copies the first box's checked state into the view model and id 1 copies
        // the email text; the second box uses a separate callback object.
        firstCheckedListener = new OnboardingEmailListener(this, 0);
        secondCheckedListener = new ViewCallback(22, this);
        emailTextListener = new OnboardingEmailListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        OnboardingProfileEmailViewModel viewModel = this.viewModel;
        boolean secondChecked;
        String email;
        boolean secondEnabled;
        boolean firstEnabled;
        boolean labelVisible;
        boolean firstChecked;

        // bits 0-5: the view model's live data fields, bit 7: full rebind
        if ((flags & 0xffL) != 0L) {
            // 0xff covers every bit, and each field mask is its own bit plus bits 6 and 7, e.g.
            // 0xc1 = 0x80 | 0x40 | 0x01. Worked example: an email change leaves flags = 0x20, so
            // only the 0xe0 test passes; the other values fall back to false but are never
            // written, because each view update below is guarded by the same mask that loaded its
            // value.
            if ((flags & 0xc1L) != 0L) {
                LiveData<Boolean> secondEnabledLiveData = viewModel != null ? viewModel.secondCheckBoxEnabled : null;
                // Local id 0 ties this LiveData's changes to onFieldChange case 0; the other
                // fields use ids 1 through 5 in the same order as their bits.
                this.updateLiveDataRegistration(0, secondEnabledLiveData);
                // safeUnbox turns a null value, or a missing view model, into false.
                secondEnabled = ViewDataBinding.safeUnbox(secondEnabledLiveData != null ? secondEnabledLiveData.getValue() : null);
            } else {
                secondEnabled = false;
            }
            if ((flags & 0xc2L) != 0L) {
                LiveData<Boolean> labelVisibleLiveData = viewModel != null ? viewModel.emailLabelVisible : null;
                this.updateLiveDataRegistration(1, labelVisibleLiveData);
                labelVisible = ViewDataBinding.safeUnbox(labelVisibleLiveData != null ? labelVisibleLiveData.getValue() : null);
            } else {
                labelVisible = false;
            }
            if ((flags & 0xc4L) != 0L) {
                LiveData<Boolean> secondCheckedLiveData = viewModel != null ? viewModel.secondCheckBoxChecked : null;
                this.updateLiveDataRegistration(2, secondCheckedLiveData);
                secondChecked = ViewDataBinding.safeUnbox(secondCheckedLiveData != null ? secondCheckedLiveData.getValue() : null);
            } else {
                secondChecked = false;
            }
            if ((flags & 0xc8L) != 0L) {
                LiveData<Boolean> firstCheckedLiveData = viewModel != null ? viewModel.firstCheckBoxChecked : null;
                this.updateLiveDataRegistration(3, firstCheckedLiveData);
                firstChecked = ViewDataBinding.safeUnbox(firstCheckedLiveData != null ? firstCheckedLiveData.getValue() : null);
            } else {
                firstChecked = false;
            }
            if ((flags & 0xd0L) != 0L) {
                LiveData<Boolean> firstEnabledLiveData = viewModel != null ? viewModel.firstCheckBoxEnabled : null;
                this.updateLiveDataRegistration(4, firstEnabledLiveData);
                firstEnabled = ViewDataBinding.safeUnbox(firstEnabledLiveData != null ? firstEnabledLiveData.getValue() : null);
            } else {
                firstEnabled = false;
            }
            if ((flags & 0xe0L) != 0L) {
                LiveData<String> emailLiveData = viewModel != null ? viewModel.email : null;
                this.updateLiveDataRegistration(5, emailLiveData);
                if (emailLiveData != null) {
                    email = emailLiveData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            email = null;
            firstEnabled = false;
            firstChecked = false;
            secondEnabled = false;
            secondChecked = false;
            labelVisible = false;
        }
        // The adapter's setChecked only changes the box when the state differs, so writing back a
        // value the user just chose does not fire the listener again.
        if ((flags & 0xc8L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, firstChecked);
        }
        if ((flags & 0xd0L) != 0L) {
            this.firstCheckBox.setEnabled(firstEnabled);
        }
        // Listeners go on only during a full rebind; each sits in the InverseBindingListener slot,
        // so checking a box or typing calls it after the view changes.
        if ((flags & 0x80L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextListener);
        }
        if ((flags & 0xc4L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, secondChecked);
        }
        if ((flags & 0xc1L) != 0L) {
            this.secondCheckBox.setEnabled(secondEnabled);
        }
        if ((flags & 0xc2L) != 0L) {
            BindingAdapters.setVisible(this.emailLabel, labelVisible);
        }
        if ((flags & 0xe0L) != 0L) {
            // setText leaves the field alone when the text is unchanged, so email the user just
            // typed and wrote back is not reset along with its cursor.
            TextViewBindingAdapter.setText(this.emailInput, email);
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
            // Replaces rather than ors the flags; pending field bits are dropped, which loses
            // nothing because every mask includes bit 7.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // The local id is the one given to updateLiveDataRegistration, and each case sets that
        // id's bit: id 0 sets 1, id 1 sets 2, id 2 sets 4, id 3 sets 8, id 4 sets 16 and id 5 sets
        // 32.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecondCheckBoxEnabled((LiveData<Boolean>) obj, fieldId);
            case 1:
                return onChangeViewModelEmailLabelVisible((LiveData<Boolean>) obj, fieldId);
            case 2:
                return onChangeViewModelSecondCheckBoxChecked((LiveData<Boolean>) obj, fieldId);
            case 3:
                return onChangeViewModelFirstCheckBoxChecked((LiveData<Boolean>) obj, fieldId);
            case 4:
                return onChangeViewModelFirstCheckBoxEnabled((LiveData<Boolean>) obj, fieldId);
            case 5:
                return onChangeViewModelEmail((LiveData<String>) obj, fieldId);
            default:
                return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelEmail(final LiveData<String> obj, final int fieldId) {
        // Only field id 0 marks the email dirty; true schedules the rebind, false leaves the views
        // as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelFirstCheckBoxEnabled(final LiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelFirstCheckBoxChecked(final LiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelSecondCheckBoxChecked(final LiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelEmailLabelVisible(final LiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelSecondCheckBoxEnabled(final LiveData<Boolean> liveData, final int fieldId) {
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
