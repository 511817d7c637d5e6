/*
 * Binds a three-option gender picker: each option's text color comes from one of the view model's
 * color LiveData, and a tap on an option calls selectGender with the matching MemberGender. Dirty
 * bits 1, 2 and 4 track the other, female and male colors, and 16 marks a full rebind from
 * invalidateAll. executeBindings takes and clears the flags under lock, reloads only the colors
 * whose masks match, sets click listeners only on a full rebind, then applies the colors. Taps
 * reach _internalCallbackOnClick through the three click callback fields, each built with the id
 * its branch expects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import no.talrebex.jalritia.model.MemberGender;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileGenderViewModel;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;

public final class OnboardingGenderBinding extends OnboardingGenderBindingBase implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only the PrivacyBlurb is found by id, in slot 4; mapBindings fills the other slots from
        // the layout.
        viewsWithIds.put(2131427775, 4);
    }

    public long mDirtyFlags;
    public final no.talrebex.jalritia.generated.callback.OnClickListener maleClickCallback;
    public final no.talrebex.jalritia.generated.callback.OnClickListener otherClickCallback;
    public final no.talrebex.jalritia.generated.callback.OnClickListener femaleClickCallback;

    public OnboardingGenderBinding(final View view) {
        // Five slots: 0 root LinearLayout, 1 female, 2 male and 3 other options, and 4 the
        // PrivacyBlurb.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private OnboardingGenderBinding(final View view, final Object[] objArr) {
        super(null, view, (PrivacyBlurb) objArr[4], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);

        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        this.femaleOption.setTag(null);
        this.maleOption.setTag(null);
        this.otherOption.setTag(null);
        setRootTag(view);
        // Ids 2, 3 and 1 match the male, other and female branches of _internalCallbackOnClick.
        maleClickCallback = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
        otherClickCallback = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 3);
        femaleClickCallback = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int gender, View callbackArg_0) {
        // The first argument is the callback id, not a gender value; an id other than 1, 2 or 3,
        // or a null view model, does nothing. Worked example: tapping the male option sends 2,
        // which fails the first test and reaches selectGender(MALE).
        if (gender != 1) {
            if (gender != 2) {
                if (gender == 3) {
                    OnboardingProfileGenderViewModel viewModel_other = viewModel;
                    if (viewModel_other != null) {
                        viewModel_other.selectGender(MemberGender.OTHER);
                    }
                }
            } else {
                OnboardingProfileGenderViewModel viewModel_male = this.viewModel;
                if (viewModel_male != null) {
                    viewModel_male.selectGender(MemberGender.MALE);
                }
            }
        } else {
            OnboardingProfileGenderViewModel viewModel_female = viewModel;
            if (viewModel_female != null) {
                viewModel_female.selectGender(MemberGender.FEMALE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        OnboardingProfileGenderViewModel viewModel = this.viewModel;
        int otherColor;
        int femaleColor;
        int maleColor;

        // bits 0-2: the view model's color live data, bit 4: full rebind
        if ((flags & 0x1fL) != 0L) {
            // 0x1f covers bits 0 to 4, and each color mask is its own bit plus bits 3 and 4, e.g.
            // 0x1a = 0x10 | 0x08 | 0x02 for female. Worked example: a male color change leaves
            // flags = 4, so only 0x1c matches and only maleOption is recolored.
            if ((flags & 0x19L) != 0L) {
                LiveData<Integer> otherColorLiveData = viewModel != null ? viewModel.otherColor : null;
                // Registers local field id 0 for the other color; female uses 1 and male 2,
                // matching onFieldChange.
                this.updateLiveDataRegistration(0, otherColorLiveData);
                // A missing value or view model unboxes to 0, which as a color int is fully
                // transparent.
                otherColor = ViewDataBinding.safeUnbox(otherColorLiveData != null ? otherColorLiveData.getValue() : null);
            } else {
                otherColor = 0;
            }
            if ((flags & 0x1aL) != 0L) {
                LiveData<Integer> femaleColorLiveData = viewModel != null ? viewModel.femaleColor : null;
                this.updateLiveDataRegistration(1, femaleColorLiveData);
                femaleColor = ViewDataBinding.safeUnbox(femaleColorLiveData != null ? femaleColorLiveData.getValue() : null);
            } else {
                femaleColor = 0;
            }
            if ((flags & 0x1cL) != 0L) {
                LiveData<Integer> maleColorLiveData = viewModel != null ? viewModel.maleColor : null;
                this.updateLiveDataRegistration(2, maleColorLiveData);
                maleColor = ViewDataBinding.safeUnbox(maleColorLiveData != null ? maleColorLiveData.getValue() : null);
            } else {
                maleColor = 0;
            }
        } else {
            maleColor = 0;
            otherColor = 0;
            femaleColor = 0;
        }
        // Click listeners are set only on a full rebind; later color changes leave them in place.
        if ((flags & 16L) != 0L) {
            this.femaleOption.setOnClickListener(this.femaleClickCallback);
            this.maleOption.setOnClickListener(this.maleClickCallback);
            this.otherOption.setOnClickListener(this.otherClickCallback);
        }
        if ((flags & 0x1aL) != 0L) {
            this.femaleOption.setTextColor(femaleColor);
        }
        if ((flags & 0x1cL) != 0L) {
            this.maleOption.setTextColor(maleColor);
        }
        if ((flags & 0x19L) != 0L) {
            this.otherOption.setTextColor(otherColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 16; every color mask includes 16, so all three colors
            // are reloaded anyway.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOtherColor((LiveData<Integer>) obj, fieldId);
            case 1:
                return onChangeViewModelFemaleColor((LiveData<Integer>) obj, fieldId);
            case 2:
                return onChangeViewModelMaleColor((LiveData<Integer>) obj, fieldId);
            default:
                return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelMaleColor(final LiveData<Integer> liveData, final int fieldId) {
        // Only field id 0 marks the male color dirty and schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelFemaleColor(final LiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelOtherColor(final LiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
}
