/*
 * Keeps the phone sign-in views in step with a PhoneAuthViewModel by observing its LiveData values
 * and pushing them to the views in executeBindings(). A change reported to onFieldChange() sets
 * one dirty bit, and invalidateAll() sets bit 12. executeBindings() takes and clears the bits
 * under the object lock, then re-reads and re-applies only the groups whose masks match. Taps on
 * the send button, country code text and submit button come back through
 * _internalCallbackOnClick() and go to the view model, while text and check box edits reach the
 * listener objects attached on the first full pass. mDirtyFlags is the state all these methods
 * share, and every read and write of it after construction is synchronized on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;
import no.talrebex.jalritia.ui.views.PrivacyBlurb;
import app.ui.onboarding.ActionsViewState;
import app.ui.onboarding.PrivacyViewState;
import app.ui.onboarding.SelectedProductViewState;
import app.ui.onboarding.PhoneAuthState;
import app.ui.onboarding.SystemConfigViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.BindingValue;

/**
 * Binds the phone sign-in screen to PhoneAuthViewModel. It observes eleven view model values, one
 * dirty bit each, and sends three tap ids back through _internalCallbackOnClick.
 */
public final class PhoneAuthBinding2 extends PhoneAuthBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    /**
     * Maps six layout view ids to slots 13 to 18 of the array bindViews() returns; the static
     * block fills it once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The five input listeners are field initialisers, so they exist before the constructor body
     * runs invalidateAll() and before the first pass attaches them. The phone text listener goes
     * in the InverseBindingListener slot of setTextWatcher(), and the others go in that slot of
     * CompoundButtonBindingAdapter.setListeners().
     */
    public final PhoneAuthInputListener phoneNumberListener = new PhoneAuthInputListener(this, 0);
    public final PhoneAuthCheckListener termsCheckedListener = new PhoneAuthCheckListener(this, 0);
    public final PhoneAuthInputListener registerCheckedListener = new PhoneAuthInputListener(this, 1);
    public final PhoneAuthCheckListener subscribeCheckedListener = new PhoneAuthCheckListener(this, 1);
    public final PhoneAuthInputListener sendDataCheckedListener = new PhoneAuthInputListener(this, 2);
    // Bits 0-10 follow the observed view model fields; invalidation sets bit 12.
    public long mDirtyFlags = -1L;
    /**
     * Attached to sendButton; its id 2 makes a tap call onSendClicked().
     */
    public final no.talrebex.jalritia.generated.callback.OnClickListener startTimeListener;
    /**
     * Attached to countryCodeText; its id 1 makes a tap post ShowCountryCodeSelector.
     */
    public final no.talrebex.jalritia.generated.callback.OnClickListener endTimeListener;
    /**
     * Attached to submitButton; its id 3 makes a tap post ShowSystemPicker.
     */
    public final no.talrebex.jalritia.generated.callback.OnClickListener submitListener;

    static {
        // Keys are view ids and values are array slots: slots 13 and 16 go to the parent
        // constructor, while 14, 15, 17 and 18 are read into locals by the private constructor.
        sViewsWithIds.put(2131427892, 13);
        sViewsWithIds.put(2131427784, 14);
        sViewsWithIds.put(2131427785, 15);
        sViewsWithIds.put(2131428112, 16);
        sViewsWithIds.put(2131427876, 17);
        sViewsWithIds.put(2131428113, 18);
    }

    /**
     * Java allows this(...) only as the first statement, so the static bindViews() call inside its
     * argument is how the view tree gets mapped before any field is set.
     */
    public PhoneAuthBinding2(View view) {
        this(view, bindViews(view));
    }

    /**
     * Each bindings slot is cast to the type the layout puts there; if the layout and these casts
     * disagree, construction fails with a ClassCastException.
     */
    private PhoneAuthBinding2(View view, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 11 is
        // the first view passed and slot 1 the last.
        super(null, view, (Button) bindings[11],
                (TextView) bindings[12], (EditText) bindings[3], (ConstraintLayout) bindings[13], (LoadingImageButton) bindings[4], (Toolbar) bindings[16], (PrivacyBlurb) bindings[10], (CheckBox) bindings[7], (CheckBox) bindings[8], (CheckBox) bindings[5], (TextView) bindings[6], (CheckBox) bindings[9], (TextView) bindings[2], (TextView) bindings[1]);
        final Guideline startGuideline = (Guideline) bindings[14];
        final Guideline endGuideline = (Guideline) bindings[15];
        final ImageView logoView = (ImageView) bindings[17];
        final LinearLayout contentLayout = (LinearLayout) bindings[18];
        // mapBindings() finds views by their tags, so each tag is cleared once its view is held;
        // setRootTag() then stores this binding on the root view so it can be looked up from it.
        this.submitButton.setTag(null);
        this.messageText.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.sendButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.privacyBlurb.setTag(null);
        this.termsBox.setTag(null);
        this.registerBox.setTag(null);
        this.subscribeBox.setTag(null);
        this.subscribeLabel.setTag(null);
        this.sendData.setTag(null);
        this.countryCodeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        // The second argument, 2, 1 or 3, equals a case in _internalCallbackOnClick: send, country picker and
        // submit.
        this.startTimeListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
        this.endTimeListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        this.submitListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 3);
        // Replaces the initial -1 in mDirtyFlags with 0x1000 and requests a rebind, so the first
        // pass reads every value and attaches the listeners that only bit 12 triggers.
        invalidateAll();
    }

    /**
     * Asks for 19 slots, indexes 0 to 18, which reaches the highest index the casts use; the null
     * includes argument and sViewsWithIds tell mapBindings() which ids go to slots 13 to 18.
     */
    private static Object[] bindViews(final View view) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, view, 19, null, PhoneAuthBinding2.sViewsWithIds);
    }

    /**
     * Dispatches on the id each generated OnClickListener was built with. Every case reads
     * viewModel into a local and does nothing when it is null, so taps before a view model is
     * assigned are dropped; an id other than 1 to 3 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(final int n, View callbackArg_0) {
        switch (n) {
            case 1:
                final PhoneAuthViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final PhoneAuthState event = PhoneAuthState.ShowCountryCodeSelector.INSTANCE;
                    // MutableLiveData.setValue() must run on the main thread and delivers to
                    // active observers at once; click callbacks arrive on that thread.
                    viewModel.events.setValue(event);
                    break;
                }
                break;
            case 2:
                final PhoneAuthViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onSendClicked();
                    break;
                }
                break;
            case 3:
                final PhoneAuthViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    final PhoneAuthState event = PhoneAuthState.ShowSystemPicker.INSTANCE;
                    viewModel3.events.setValue(event);
                    break;
                }
                break;
        }
    }

    /**
     * Pushes pending changes to the views. Flags are read and zeroed under the lock, so a bit that
     * onFieldChange() sets while this runs stays for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so every group below uses the same view model even if the field is reassigned
        // during the pass.
        final PhoneAuthViewModel viewModel = this.viewModel;

        String phoneNumber;
        boolean inputEnabled;
        boolean submitVisible;
        boolean messageVisible;
        BindingValue message;
        boolean sendDataChecked;
        boolean submitEnabled;
        boolean subscribeChecked;
        BindingValue status;
        boolean statusVisible;
        String countryCode;
        boolean subscribeVisible;
        boolean registerChecked;
        boolean sendDataVisible;
        boolean registerVisible;
        boolean termsChecked;
        boolean termsVisible;
        boolean privacyBlurbVisible;
        boolean checkBoxesEnabled;
        // 0x1FFF covers bits 0 to 12. When none of them is set, the else branch only gives each
        // local a value so it is definitely assigned; no setter block below runs then, because
        // each one checks a mask inside 0x1FFF.
        if ((dirtyFlags & 0x1FFFL) != 0x0L) {
            // Each group also runs when bit 11 or 12 is set (0x1800). invalidateAll() sets 0x1000, and 0x1000
            // & 0x1801 is nonzero, so a full rebind reads every field again.
            if ((dirtyFlags & 0x1801L) != 0x0L) {
                // updateLiveDataRegistration() below moves slot 0's observer to the current
                // LiveData, or drops it on null, so once the view model is swapped the old one no
                // longer sets bit 0. Worked case: a phoneNumber change reports localFieldId 0 and
                // sets 0x1, and the next pass runs only this group and the 0x1801 setter.
                androidx.lifecycle.MutableLiveData phoneNumberData = null;
                if (viewModel != null) {
                    phoneNumberData = viewModel.phoneNumber;
                }
                // The index is this group's bit number, here 0, matching the bit onFieldChange() sets for
                // localFieldId 0.
                this.updateLiveDataRegistration(0, phoneNumberData);
                if (phoneNumberData != null) {
                    phoneNumber = (String) phoneNumberData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlags & 0x1802L) != 0x0L) {
                androidx.lifecycle.MutableLiveData termsCheckedData = null;
                if (viewModel != null) {
                    termsCheckedData = viewModel.termsChecked;
                }
                this.updateLiveDataRegistration(1, termsCheckedData);
                // safeUnbox() turns a null Boolean into false, so a missing LiveData or an unset
                // value leaves the box unchecked.
                termsChecked = androidx.databinding.ViewDataBinding.safeUnbox(termsCheckedData != null ? (Boolean) termsCheckedData.getValue() : null);
            } else {
                termsChecked = false;
            }
            if ((dirtyFlags & 0x1804L) != 0x0L) {
                androidx.lifecycle.MediatorLiveData actionsData = null;
                if (viewModel != null) {
                    actionsData = viewModel.actionsState;
                }
                this.updateLiveDataRegistration(2, actionsData);
                ActionsViewState actionsState = null;
                if (actionsData != null) {
                    actionsState = (ActionsViewState) actionsData.getValue();
                }
                // A null ActionsViewState disables both the submit button and the phone and
                // country code inputs.
                if (actionsState != null) {
                    submitEnabled = actionsState.submitEnabled;
                    inputEnabled = actionsState.inputEnabled;
                } else {
                    inputEnabled = false;
                    submitEnabled = false;
                }
            } else {
                inputEnabled = false;
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x1808L) != 0x0L) {
                androidx.lifecycle.MutableLiveData subscribeCheckedData = null;
                if (viewModel != null) {
                    subscribeCheckedData = viewModel.subscribeChecked;
                }
                this.updateLiveDataRegistration(3, subscribeCheckedData);
                subscribeChecked = androidx.databinding.ViewDataBinding.safeUnbox(subscribeCheckedData != null ? (Boolean) subscribeCheckedData.getValue() : null);
            } else {
                subscribeChecked = false;
            }
            if ((dirtyFlags & 0x1810L) != 0x0L) {
                androidx.lifecycle.MutableLiveData sendDataCheckedData = null;
                if (viewModel != null) {
                    sendDataCheckedData = viewModel.sendDataChecked;
                }
                this.updateLiveDataRegistration(4, sendDataCheckedData);
                sendDataChecked = androidx.databinding.ViewDataBinding.safeUnbox(sendDataCheckedData != null ? (Boolean) sendDataCheckedData.getValue() : null);
            } else {
                sendDataChecked = false;
            }
            if ((dirtyFlags & 0x1820L) != 0x0L) {
                androidx.lifecycle.MediatorLiveData selectedProductData = null;
                if (viewModel != null) {
                    selectedProductData = viewModel.selectedProductState;
                }
                this.updateLiveDataRegistration(5, selectedProductData);
                SelectedProductViewState selectedProductState = null;
                if (selectedProductData != null) {
                    selectedProductState = (SelectedProductViewState) selectedProductData.getValue();
                }
                // Without a selected product state, the status text is cleared and hidden.
                if (selectedProductState != null) {
                    statusVisible = selectedProductState.statusVisible;
                    status = selectedProductState.status;
                } else {
                    status = null;
                    statusVisible = false;
                }
            } else {
                status = null;
                statusVisible = false;
            }
            if ((dirtyFlags & 0x1840L) != 0x0L) {
                androidx.lifecycle.MutableLiveData countryCodeData = null;
                if (viewModel != null) {
                    countryCodeData = viewModel.countryCode;
                }
                this.updateLiveDataRegistration(6, countryCodeData);
                if (countryCodeData != null) {
                    countryCode = (String) countryCodeData.getValue();
                } else {
                    countryCode = null;
                }
            } else {
                countryCode = null;
            }
            if ((dirtyFlags & 0x1880L) != 0x0L) {
                androidx.lifecycle.MutableLiveData loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading;
                }
                this.updateLiveDataRegistration(7, loadingData);
                // The check boxes are enabled whenever isLoading is not true: true gives false,
                // while false, null or a missing LiveData give true.
                checkBoxesEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                checkBoxesEnabled = false;
            }
            if ((dirtyFlags & 0x1900L) != 0x0L) {
                androidx.lifecycle.MutableLiveData registerCheckedData = null;
                if (viewModel != null) {
                    registerCheckedData = viewModel.registerChecked;
                }
                this.updateLiveDataRegistration(8, registerCheckedData);
                registerChecked = androidx.databinding.ViewDataBinding.safeUnbox(registerCheckedData != null ? (Boolean) registerCheckedData.getValue() : null);
            } else {
                registerChecked = false;
            }
            if ((dirtyFlags & 0x1A00L) != 0x0L) {
                androidx.lifecycle.MutableLiveData systemConfigData = null;
                if (viewModel != null) {
                    systemConfigData = viewModel.systemConfigState;
                }
                this.updateLiveDataRegistration(9, systemConfigData);
                SystemConfigViewState systemConfigState = null;
                if (systemConfigData != null) {
                    systemConfigState = (SystemConfigViewState) systemConfigData.getValue();
                }
                // A null system config state hides the submit button and the message, and clears
                // the message text.
                if (systemConfigState != null) {
                    submitVisible = systemConfigState.submitVisible;
                    messageVisible = systemConfigState.messageVisible;
                    message = systemConfigState.message;
                } else {
                    message = null;
                    messageVisible = false;
                    submitVisible = false;
                }
            } else {
                message = null;
                messageVisible = false;
                submitVisible = false;
            }
            if ((dirtyFlags & 0x1C00L) != 0x0L) {
                androidx.lifecycle.MediatorLiveData privacyData = null;
                if (viewModel != null) {
                    privacyData = viewModel.privacyState;
                }
                this.updateLiveDataRegistration(10, privacyData);
                PrivacyViewState privacyState = null;
                if (privacyData != null) {
                    privacyState = (PrivacyViewState) privacyData.getValue();
                }
                // With a null PrivacyViewState all four check box options are hidden, which under
                // the rule below makes the privacy blurb visible.
                if (privacyState != null) {
                    sendDataVisible = privacyState.sendDataVisible;
                    subscribeVisible = privacyState.subscribeVisible;
                    registerVisible = privacyState.registerVisible;
                    termsVisible = privacyState.termsVisible;
                } else {
                    sendDataVisible = false;
                    registerVisible = false;
                    subscribeVisible = false;
                    termsVisible = false;
                }
                // The privacy blurb is shown only while the subscribe option is hidden.
                privacyBlurbVisible = !subscribeVisible;
            } else {
                privacyBlurbVisible = false;
                registerVisible = false;
                subscribeVisible = false;
                sendDataVisible = false;
                termsVisible = false;
            }
        } else {
            privacyBlurbVisible = false;
            message = null;
            messageVisible = false;
            phoneNumber = null;
            submitEnabled = false;
            termsVisible = false;
            inputEnabled = false;
            registerVisible = false;
            subscribeVisible = false;
            sendDataVisible = false;
            termsChecked = false;
            checkBoxesEnabled = false;
            submitVisible = false;
            registerChecked = false;
            subscribeChecked = false;
            sendDataChecked = false;
            statusVisible = false;
            status = null;
            countryCode = null;
        }

        // Each setter block uses the same mask as the group that computed its values, so a view is
        // written only after its source was re-read in this pass; for example, dirty bits 0x4
        // alone touch just these three views.
        if ((dirtyFlags & 0x1804L) != 0x0L) {
            this.submitButton.setEnabled(submitEnabled);
            this.phoneNumberInput.setEnabled(inputEnabled);
            this.countryCodeText.setEnabled(inputEnabled);
        }
        // Listeners are attached only when bit 12 is set, that is after invalidateAll(); a field
        // change never reattaches them.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            this.submitButton.setOnClickListener(this.submitListener);
            // Only the InverseBindingListener argument is set, so TextViewBindingAdapter calls
            // phoneNumberListener after each text change; the before, on and after hooks stay
            // null.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, this.phoneNumberListener);
            this.sendButton.setOnClickListener(this.startTimeListener);
            // The plain OnCheckedChangeListener is null, so each box reports checks only through
            // its inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.termsBox, null, this.termsCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.registerBox, null, this.registerCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.subscribeBox, null, this.subscribeCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.sendData, null, this.sendDataCheckedListener);
            this.countryCodeText.setOnClickListener(this.endTimeListener);
        }
        if ((dirtyFlags & 0x1A00L) != 0x0L) {
            BindingAdapters.setVisible(this.submitButton, submitVisible);
            BindingAdapters.setText(this.messageText, message);
            BindingAdapters.setVisible(this.messageText, messageVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0x0L) {
            // TextViewBindingAdapter.setText() returns early when the new text equals the current
            // text, so writing back the value the user just typed does not set it again.
            TextViewBindingAdapter.setText(this.phoneNumberInput, phoneNumber);
        }
        if ((dirtyFlags & 0x1C00L) != 0x0L) {
            BindingAdapters.setVisible(this.privacyBlurb, privacyBlurbVisible);
            BindingAdapters.setVisible(this.termsBox, termsVisible);
            BindingAdapters.setVisible(this.registerBox, registerVisible);
            BindingAdapters.setVisible(this.subscribeBox, subscribeVisible);
            BindingAdapters.setVisible(this.subscribeLabel, subscribeVisible);
            BindingAdapters.setVisible(this.sendData, sendDataVisible);
        }
        if ((dirtyFlags & 0x1802L) != 0x0L) {
            // CompoundButtonBindingAdapter.setChecked() calls setChecked() only when the state
            // differs, so re-applying a box's own value fires no listener.
            CompoundButtonBindingAdapter.setChecked(this.termsBox, termsChecked);
        }
        if ((dirtyFlags & 0x1880L) != 0x0L) {
            // Loading disables the four boxes and the subscribe label together.
            this.termsBox.setEnabled(checkBoxesEnabled);
            this.registerBox.setEnabled(checkBoxesEnabled);
            this.subscribeBox.setEnabled(checkBoxesEnabled);
            this.subscribeLabel.setEnabled(checkBoxesEnabled);
            this.sendData.setEnabled(checkBoxesEnabled);
        }
        if ((dirtyFlags & 0x1900L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.registerBox, registerChecked);
        }
        if ((dirtyFlags & 0x1808L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.subscribeBox, subscribeChecked);
        }
        if ((dirtyFlags & 0x1810L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.sendData, sendDataChecked);
        }
        if ((dirtyFlags & 0x1840L) != 0x0L) {
            TextViewBindingAdapter.setText(this.countryCodeText, countryCode);
        }
        if ((dirtyFlags & 0x1820L) != 0x0L) {
            BindingAdapters.setText(this.statusText, status);
            BindingAdapters.setVisible(this.statusText, statusVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * True while any bit is pending, including bit 12 set by invalidateAll().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with bit 12 alone. Nothing is missed, since every group in executeBindings()
     * also checks bit 12.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }
}
