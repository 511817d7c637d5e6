/*
 * Binds the updated-terms screen to a TermsUpdatedViewModel in both directions. executeBindings()
 * reads five LiveData sources, uiState and the four checked values, and registers each one for
 * observation. It then pushes visibility, enabled and checked state into the progress bar, the
 * accept button, the four checkboxes and the body text. A full pass also attaches the inverse
 * listeners and the click listener. When a registered LiveData changes, onFieldChange() sets that
 * source's bit, so the next pass touches only its views. A toggle by the user goes back into the
 * model through the matching listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.jalritia.BindingAdapters;


import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import termsui.TermsUiState;
import termsui.TermsUpdateAction;

import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel;

public final class TermsUpdatedBindingImpl extends TermsUpdatedBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    /**
     * In mode 0, TermsFirstCheckListener copies firstCheckBox into firstChecked; it is attached to
     * firstCheckBox in a full pass.
     */
    public final TermsFirstCheckListener checkListenerOne = new TermsFirstCheckListener(this, 0);

    /**
     * In mode 0, TermsSecondCheckListener copies secondCheckBox into secondChecked.
     */
    public final TermsSecondCheckListener optionListenerOne = new TermsSecondCheckListener(this, 0);

    /**
     * Mode 1 sends TermsFirstCheckListener to its other branch, which copies thirdCheckBox into
     * thirdChecked.
     */
    public final TermsFirstCheckListener checkListenerTwo = new TermsFirstCheckListener(this, 1);

    /**
     * Mode 1 copies fourthCheckBox into fourthChecked.
     */
    public final TermsSecondCheckListener optionListenerTwo = new TermsSecondCheckListener(this, 1);
    public final no.talrebex.jalritia.generated.callback.OnClickListener clickListener;
    public final TextView bodyView;
    /**
     * The -1 is overwritten with 64 by the invalidateAll() call in the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * mapBindings() matches these keys against view ids in the layout; a match places the view at
     * slot 8, 9 or 10 of the bindings array.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(2131428381, 8);
        viewIndexMap.put(2131428284, 9);
        viewIndexMap.put(2131428379, 10);
    }

    public TermsUpdatedBindingImpl(View root) {
        // mapBindings() gathers the layout's tagged views and the viewIndexMap matches into an
        // 11-slot array, which the private constructor unpacks.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, viewIndexMap));
    }

    private TermsUpdatedBindingImpl(View root, Object[] bindings) {
        // Each slot is cast to a fixed view type, so the layout and these indices must agree or
        // construction fails with a ClassCastException. Slot 2 is passed up and is also kept as
        // bodyView.
        super(null, root, (ProgressBar) bindings[7], (Button) bindings[6], (CheckBox) bindings[3],
                (CheckBox) bindings[5], (CheckBox) bindings[4], (CheckBox) bindings[1], (TextView) bindings[2]);
        bodyView = (TextView) bindings[2];
        View dividerView = (View) bindings[9];
        TextView titleView = (TextView) bindings[10];
        Toolbar toolbar = (Toolbar) bindings[8];
        // Clears the tags that mapBindings() read; setRootTag() then ties this binding to root.
        progressBar.setTag(null);
        acceptButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        thirdCheckBox.setTag(null);
        fourthCheckBox.setTag(null);
        bodyView.setTag(null);
        setRootTag(root);
        // This is assigned before invalidateAll(), because the full-rebind pass attaches it to acceptButton.
        clickListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        // This makes the first pass a full one, which attaches the listeners and reads every
        // source.
        invalidateAll();
    }

    /**
     * viewId is ignored, so any click launches TermsUpdateAction. Nothing here blocks a second
     * launch; only acceptEnabled in executeBindings() guards acceptButton. Without a viewModel the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        TermsUpdatedViewModel model = viewModel;
        if (model != null) {
            // viewModelScope is cancelled when the ViewModel is cleared, which also cancels a
            // TermsUpdateAction that is still running.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TermsUpdateAction(model, null));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing under the lock keeps a change that arrives during the pass for the
        // next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TermsUpdatedViewModel model = viewModel;
        boolean thirdVisible;
        boolean secondVisible;
        boolean secondChecked;
        boolean thirdChecked;
        boolean acceptEnabled;
        boolean loading;
        boolean fourthChecked;
        boolean firstChecked;
        boolean fourthVisible;
        boolean firstVisible;
        boolean optionsEnabled;
        // With no bit set, every value stays false, and because each later write has its own mask,
        // nothing is written.
        if ((0x7fL & flags) != 0L) {
            // Bit 0x20 appears in this mask and in each checked mask, so it refreshes all five
            // sources together.
            if ((flags & 0x61L) != 0L) {
                androidx.lifecycle.MediatorLiveData uiStateData;
                // A null viewModel passes null to the registration, which drops any earlier
                // observation in slot 0 instead of keeping the old LiveData.
                if (model != null) {
                    uiStateData = model.uiState;
                } else {
                    uiStateData = null;
                }
                // The ids passed to updateLiveDataRegistration() here, 0 to 4, are the localFieldId cases handled in onFieldChange(),
                // and the two must stay aligned.
                updateLiveDataRegistration(0, uiStateData);
                TermsUiState state;
                if (uiStateData != null) {
                    state = (TermsUiState) uiStateData.getValue();
                } else {
                    state = null;
                }
                // With no state, all four options are hidden and acceptEnabled and loading are
                // false, so optionsEnabled comes out true.
                if (state != null) {
                    acceptEnabled = state.acceptEnabled;
                    fourthVisible = state.fourthOptionVisible;
                    loading = state.loading;
                    thirdVisible = state.thirdOptionVisible;
                    secondVisible = state.secondOptionVisible;
                    firstVisible = state.firstOptionVisible;
                } else {
                    firstVisible = false;
                    acceptEnabled = false;
                    fourthVisible = false;
                    thirdVisible = false;
                    secondVisible = false;
                    loading = false;
                }
                // Options are editable only while not loading: loading set to true disables all
                // four boxes and bodyView.
                optionsEnabled = !loading;
            } else {
                firstVisible = false;
                acceptEnabled = false;
                fourthVisible = false;
                thirdVisible = false;
                secondVisible = false;
                loading = false;
                optionsEnabled = false;
            }
            if ((flags & 0x62L) != 0L) {
                androidx.lifecycle.MediatorLiveData secondCheckedData;
                if (model != null) {
                    secondCheckedData = model.secondChecked;
                } else {
                    secondCheckedData = null;
                }
                updateLiveDataRegistration(1, secondCheckedData);
                // safeUnbox maps a missing LiveData or a null value to false, which leaves the box
                // unchecked.
                secondChecked = androidx.databinding.ViewDataBinding.safeUnbox(secondCheckedData != null ? (Boolean) secondCheckedData.getValue() : null);
            } else {
                secondChecked = false;
            }
            if ((flags & 0x64L) != 0L) {
                androidx.lifecycle.MutableLiveData firstCheckedData;
                if (model != null) {
                    firstCheckedData = model.firstChecked;
                } else {
                    firstCheckedData = null;
                }
                updateLiveDataRegistration(2, firstCheckedData);
                firstChecked = androidx.databinding.ViewDataBinding.safeUnbox(firstCheckedData != null ? (Boolean) firstCheckedData.getValue() : null);
            } else {
                firstChecked = false;
            }
            if ((flags & 0x68L) != 0L) {
                androidx.lifecycle.MutableLiveData fourthCheckedData;
                if (model != null) {
                    fourthCheckedData = model.fourthChecked;
                } else {
                    fourthCheckedData = null;
                }
                updateLiveDataRegistration(3, fourthCheckedData);
                fourthChecked = androidx.databinding.ViewDataBinding.safeUnbox(fourthCheckedData != null ? (Boolean) fourthCheckedData.getValue() : null);
            } else {
                fourthChecked = false;
            }
            if ((flags & 0x70L) != 0L) {
                androidx.lifecycle.MutableLiveData thirdCheckedData;
                if (model != null) {
                    thirdCheckedData = model.thirdChecked;
                } else {
                    thirdCheckedData = null;
                }
                updateLiveDataRegistration(4, thirdCheckedData);
                thirdChecked = androidx.databinding.ViewDataBinding.safeUnbox(thirdCheckedData != null ? (Boolean) thirdCheckedData.getValue() : null);
            } else {
                thirdChecked = false;
            }
        } else {
            acceptEnabled = false;
            optionsEnabled = false;
            loading = false;
            firstVisible = false;
            thirdVisible = false;
            secondVisible = false;
            fourthVisible = false;
            firstChecked = false;
            secondChecked = false;
            thirdChecked = false;
            fourthChecked = false;
        }
        // bodyView uses fourthVisible, so it appears and disappears together with the fourth
        // checkbox.
        if ((flags & 0x61L) != 0L) {
            BindingAdapters.setVisible(progressBar, loading);
            acceptButton.setEnabled(acceptEnabled);
            firstCheckBox.setEnabled(optionsEnabled);
            BindingAdapters.setVisible(firstCheckBox, firstVisible);
            secondCheckBox.setEnabled(optionsEnabled);
            BindingAdapters.setVisible(secondCheckBox, secondVisible);
            thirdCheckBox.setEnabled(optionsEnabled);
            BindingAdapters.setVisible(thirdCheckBox, thirdVisible);
            fourthCheckBox.setEnabled(optionsEnabled);
            BindingAdapters.setVisible(fourthCheckBox, fourthVisible);
            bodyView.setEnabled(optionsEnabled);
            BindingAdapters.setVisible(bodyView, fourthVisible);
        }
        // Lytterne kobles til bare ved full oppdatering (bit 0x40).
        if ((0x40L & flags) != 0L) {
            // setListeners installs one OnCheckedChangeListener that calls the inverse listener's
            // onChange(); the null means no other callback is chained.
            acceptButton.setOnClickListener(clickListener);
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, checkListenerOne);
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, optionListenerOne);
            CompoundButtonBindingAdapter.setListeners(thirdCheckBox, null, checkListenerTwo);
            CompoundButtonBindingAdapter.setListeners(fourthCheckBox, null, optionListenerTwo);
        }
        // Each box has its own mask, made of its bit plus 0x20 and 0x40. setChecked does nothing
        // when the box already has that state, so a value a listener just wrote back does not
        // toggle the box again.
        if ((0x64L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, firstChecked);
        }
        if ((0x62L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, secondChecked);
        }
        if ((0x70L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(thirdCheckBox, thirdChecked);
        }
        // For example, a change in fourthChecked sets 0x8. Since 0x68 & 0x8 is non-zero, only the
        // fourth box is rechecked, while the other masks give zero.
        if ((flags & 0x68L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fourthCheckBox, fourthChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests a full rebind. Assigning 64 (0x40) replaces any pending bits, and every mask in executeBindings()
     * includes 0x40, so nothing is skipped.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Local ids map to bits: 0 is uiState (0x1), 1 is secondChecked (0x2), 2 is firstChecked
     * (0x4), 3 is fourthChecked (0x8) and 4 is thirdChecked (0x10). Only fieldId 0, the id that
     * LiveData changes arrive with, sets a bit. Returning true makes the base class request a
     * rebind; an unknown local id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData thirdCheckedData = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    androidx.lifecycle.MutableLiveData fourthCheckedData = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                androidx.lifecycle.MutableLiveData firstCheckedData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MediatorLiveData secondCheckedData = (androidx.lifecycle.MediatorLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MediatorLiveData uiStateData = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
