/*
 * Connects the SMS code screen to SmsOtpAuthViewModel. Three LiveData values (title, entered code
 * and input enabled) drive the title text, the edit field and the input layout, and the submit
 * button calls back into the view model. Each LiveData change sets its own dirty bit through
 * onFieldChange. executeBindings later reads only the values whose bits are set and re-registers
 * their observers. A full invalidate sets bit 0x10, which falls in every mask, so it refreshes
 * everything and also wires the text watcher and the click listener, which no other bit does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.BindingValue;
import listeners.TextChangeListener;
import app.util.jalritia.BindingAdapters;

public final class SmsOtpFragmentBinding extends SmsOtpAuthBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 5 through 8 of the array that mapBindings returns; these views
        // carry no binding tag.
        sViewsWithIds.put(2131427784, 5);
        sViewsWithIds.put(2131427785, 6);
        sViewsWithIds.put(2131428304, 7);
        sViewsWithIds.put(2131427955, 8);
    }

    public final no.talrebex.jalritia.generated.callback.OnClickListener mClickCallback;
    /**
     * Built during field initialization, before the constructor body runs. It is attached to
     * inputEditText only when bit 0x10 is set.
     */
    public final TextChangeListener mTextWatcher = new TextChangeListener(5, this);

    public long mDirtyFlags = -1L;
    
    public SmsOtpFragmentBinding(final View v) {
        // Nine slots: 0 to 4 are tagged views, and 5 to 8 come from sViewsWithIds.
        this(v, ViewDataBinding.mapBindings(null, v, 9, null, sViewsWithIds));
    }

    private SmsOtpFragmentBinding(final View v, final Object[] bindings) {
        super(null, v, (TextInputEditText) bindings[3], (LoadingImageButton) bindings[4], (Toolbar) bindings[7],
                (TextInputLayout) bindings[2], (TextView) bindings[1]);

        Guideline leftGuideline = (Guideline) bindings[5];
        Guideline rightGuideline = (Guideline) bindings[6];
        ImageView imageView = (ImageView) bindings[8];

        // Clears the binding tags that mapBindings read to place each view in its slot.
        this.inputEditText.setTag(null);
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(v);
        // Callback id 1 comes back as viewId in _internalCallbackOnClick, which ignores it because
        // this is the only callback.
        this.mClickCallback = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int viewId, View callbackArg_0) {
        // The field is read at click time, so a model set after binding is still used. With no
        // model set, the tap does nothing.
        final SmsOtpAuthViewModel otpViewModel = this.viewModel;
        if (otpViewModel != null) {
            otpViewModel.onSubmitClicked();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingValue bindingValue = null;
        String text = null;
        boolean b = false;

        final SmsOtpAuthViewModel smsOtpAuthViewModel = this.viewModel;
        // Each mask is one source bit plus 0x8 and 0x10. For example, flags of 0x2 give 0x0, 0x2
        // and 0x0, so only the code text is refreshed.
        final long dirtyFlag = dirtyFlags & 0x19L;
        final long inputEditTextDirtyFlag = dirtyFlags & 0x1AL;
        final long inputLayoutDirtyFlag = dirtyFlags & 0x1CL;

        if (dirtyFlag != 0L || inputEditTextDirtyFlag != 0L || inputLayoutDirtyFlag != 0L) {
            if (dirtyFlag != 0L) {
                androidx.lifecycle.MutableLiveData titleLiveData = null;
               if (smsOtpAuthViewModel != null) {
                   titleLiveData = smsOtpAuthViewModel.title;
               }

               // Re-registering at index 0 moves the observer to the current model's title
               // LiveData, and drops it when the model is null.
               this.updateLiveDataRegistration(0, titleLiveData);
               if (titleLiveData != null) {
                   bindingValue = (BindingValue)titleLiveData.getValue();
               }
            }

            if (inputEditTextDirtyFlag != 0L) {
                androidx.lifecycle.MutableLiveData inputLiveData = null;
                if (smsOtpAuthViewModel != null) {
                    inputLiveData = smsOtpAuthViewModel.code;
                }

                this.updateLiveDataRegistration(1, inputLiveData);

                if (inputLiveData != null) {
                    text = (String)inputLiveData.getValue();
                }
            }

            if (inputLayoutDirtyFlag != 0L) {
                androidx.lifecycle.MediatorLiveData isEnabledLiveData = null;
                if (smsOtpAuthViewModel != null) {
                    isEnabledLiveData = smsOtpAuthViewModel.isInputEnabled;
                }

                this.updateLiveDataRegistration(2, isEnabledLiveData);
                if (isEnabledLiveData != null) {
                    // safeUnbox turns a null value into false, so the input layout stays disabled
                    // until the LiveData holds true.
                    b = ViewDataBinding.safeUnbox((Boolean)isEnabledLiveData.getValue());
                }
            }
        }

        // On the first pass the text is set before the watcher is attached, so the initial value
        // does not reach mTextWatcher.
        if (inputEditTextDirtyFlag != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, text);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.mTextWatcher);
            this.submitButton.setOnClickListener(this.mClickCallback);
        }
        if (inputLayoutDirtyFlag != 0L) {
            this.inputLayout.setEnabled(b);
        }
        if (dirtyFlag != 0L) {
            BindingAdapters.setText(this.titleText, bindingValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object o, final int field) {
        // The index is the slot passed to updateLiveDataRegistration. Field 0 is the whole-value
        // change reported for LiveData, and returning true makes the base class request a rebind.
        switch (index) {
            case 0: {
                final androidx.lifecycle.MutableLiveData titleLiveData = (androidx.lifecycle.MutableLiveData) o;
                if (field == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData inputLiveData = (androidx.lifecycle.MutableLiveData) o;
                if (field == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final androidx.lifecycle.MediatorLiveData isEnabledLiveData = (androidx.lifecycle.MediatorLiveData) o;
                if (field == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
