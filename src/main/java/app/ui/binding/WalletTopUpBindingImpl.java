/*
 * Builds the wallet top-up binding from the views mapBindings finds under the root and keeps them
 * in step with WalletTopUpViewModel in both directions. The constructor creates the click
 * listeners and the text watcher, then calls invalidateAll; the first executeBindings registers
 * all three LiveData slots and attaches the listeners. Afterwards each LiveData change reaches
 * onFieldChange, which raises one bit, and the next pass updates only the views tied to that bit.
 * mDirtyFlags is the state these paths share, touched only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import no.talrebex.jalritia.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.TextChangeCallback;
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import topup.TopUpBlock;
import watchers.TextChangeWatcher;

/**
 * Button text, loading and submitEnabled from the view model drive the views. Clicks on the
 * radios, input and button are routed to _internalCallbackOnClick by id.
 */
public final class WalletTopUpBindingImpl
extends WalletTopUpBinding
implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener,
TextChangeCallback {
    /**
     * Two ids without binding expressions, mapped to indices 8 and 9 of the mapBindings array; the
     * constructor reads those indices as a TextView and a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each amountListenerK is built with callback id K, which _internalCallbackOnClick receives;
     * which view gets which listener is decided in executeBindings, not by the field name.
     */
    public final no.talrebex.jalritia.generated.callback.OnClickListener amountListener1;
    public final no.talrebex.jalritia.generated.callback.OnClickListener amountListener2;
    public final no.talrebex.jalritia.generated.callback.OnClickListener amountListener3;
    public final no.talrebex.jalritia.generated.callback.OnClickListener amountListener4;
    public final no.talrebex.jalritia.generated.callback.OnClickListener amountListener5;
    public final no.talrebex.jalritia.generated.callback.OnClickListener amountListener7;
    public final no.talrebex.jalritia.generated.callback.OnClickListener amountListener8;
    /**
     * Built with id 4 and this as callback, so edits to the amount text reach
     * _internalCallbackAfterTextChanged.
     */
    public final TextChangeWatcher amountTextWatcher;
    /**
     * Change bits for executeBindings, read and written only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131428591, 8);
        sViewsWithIds.put(2131428590, 9);
    }

    public WalletTopUpBindingImpl(View view) {
        // mapBindings walks the root and returns a 10-element array: tagged views at indices 0 to
        // 7 and the two sViewsWithIds views at 8 and 9.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private WalletTopUpBindingImpl(View object, Object[] arrobject) {
        // Array indices to fields: radioAmount1 is 5, amountInput 6, radioAmount2 4, radioAmount3
        // 1, radioAmount4 3, radioAmount5 2, topUpButton 7, and the root ConstraintLayout is 0.
        super(null, object, (RadioButton)arrobject[5], (EditText)arrobject[6], (RadioButton)arrobject[4], (RadioButton)arrobject[1], (RadioButton)arrobject[3], (RadioButton)arrobject[2], (Button)arrobject[7]);
        // invalidateAll() at the end of this constructor overwrites this, leaving only bit 16.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout)arrobject[9];
        TextView textView = (TextView)arrobject[8];
        ((ConstraintLayout)arrobject[0]).setTag(null);
        // Clears the binding tags mapBindings matched on each bound view.
        this.radioAmount1.setTag(null);
        this.amountInput.setTag(null);
        this.radioAmount2.setTag(null);
        this.radioAmount3.setTag(null);
        this.radioAmount4.setTag(null);
        this.radioAmount5.setTag(null);
        this.topUpButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        this.setRootTag(object);
        // Each OnClickListener carries the id that reaches _internalCallbackOnClick. No listener is created with id 6.
        this.amountListener7 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 7);
        this.amountListener5 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 5);
        this.amountListener3 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 3);
        this.amountListener1 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        this.amountListener2 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
        this.amountListener8 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 8);
        this.amountTextWatcher = new TextChangeWatcher(4, this);
        this.amountListener4 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 4);
        // Runs after every listener field is set; it sets mDirtyFlags to 16 and requests the first
        // rebind, and only a pass with bit 16 attaches the listeners.
        this.invalidateAll();
    }

    // Callback ids 1-5 and 7 pick an amount option, 8 starts the top-up.
    @Override
    public final void _internalCallbackOnClick(int n, View callbackArg_0) {
        WalletTopUpViewModel walletTopUpViewModel;
        // Ids map to selectAmount indices as 1 to 0, 2 to 1, 3 to 2, 4 to 3, and both 5 and 7 to
        // 4. Any other id, such as 6, does nothing, and a null view model drops every click.
        switch (n) {
            default: {
                break;
            }
            case 8: {
                WalletTopUpViewModel submitViewModel = this.viewModel;
                if (submitViewModel == null) break;
                // Starts TopUpBlock in viewModelScope with default start, so the click returns at
                // once and the coroutine is cancelled if the view model is cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(submitViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopUpBlock(submitViewModel, null));
                break;
            }
            case 7: {
                WalletTopUpViewModel inputViewModel = this.viewModel;
                if (inputViewModel == null) break;
                inputViewModel.selectAmount(4);
                break;
            }
            case 5: {
                walletTopUpViewModel = this.viewModel;
                if (walletTopUpViewModel == null) break;
                walletTopUpViewModel.selectAmount(4);
                break;
            }
            case 4: {
                walletTopUpViewModel = this.viewModel;
                if (walletTopUpViewModel == null) break;
                walletTopUpViewModel.selectAmount(3);
                break;
            }
            case 3: {
                walletTopUpViewModel = this.viewModel;
                if (walletTopUpViewModel == null) break;
                walletTopUpViewModel.selectAmount(2);
                break;
            }
            case 2: {
                walletTopUpViewModel = this.viewModel;
                if (walletTopUpViewModel == null) break;
                walletTopUpViewModel.selectAmount(1);
                break;
            }
            case 1: {
                walletTopUpViewModel = this.viewModel;
                if (walletTopUpViewModel == null) break;
                walletTopUpViewModel.selectAmount(0);
            }
        }
    }

    // Callback id 4 is the amount input's text.
    @Override
    public final void _internalCallbackAfterTextChanged(int n, android.text.Editable editable) {
        // The id is not checked, so any id reaching this method forwards the Editable to
        // onAmountChanged; with no view model the edit is dropped.
        WalletTopUpViewModel inputViewModel = this.viewModel;
        if (inputViewModel != null) {
            inputViewModel.onAmountChanged(editable);
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent onFieldChange from
            // losing its bit.
            this.mDirtyFlags = 0L;
        }
        // Bits: 1 buttonText (slot 0), 2 loading (slot 1), 4 submitEnabled (slot 2), 16 from invalidateAll(),
        // and 8 is in every mask. So 25 = 16+8+1, 26 = 16+8+2, 28 = 16+8+4, and 31 is all five.
        WalletTopUpViewModel object = this.viewModel;
        String string2;
        boolean bl;
        boolean bl2;
        // When none of the five bits is set, every value keeps its default and none of the later
        // masks match, so the pass changes no view.
        if ((l & 31L) != 0L) {
            if ((l & 25L) != 0L) {
                MediatorLiveData buttonTextData = object != null ? object.buttonText : null;
                // Registering slot 0 even with a null LiveData drops observation of a previous
                // view model's buttonText.
                this.updateLiveDataRegistration(0, buttonTextData);
                if (buttonTextData != null) {
                    string2 = (String)buttonTextData.getValue();
                } else {
                    string2 = null;
                }
            } else {
                string2 = null;
            }
            if ((l & 26L) != 0L) {
                MutableLiveData loadingData = object != null ? object.loading : null;
                this.updateLiveDataRegistration(1, loadingData);
                // bl is the negation of loading: loading true gives bl false and disables the
                // inputs, while a null or unset loading unboxes to false and leaves them enabled.
                bl = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : null);
            } else {
                bl = false;
            }
            if ((l & 28L) != 0L) {
                MediatorLiveData submitEnabledData = object != null ? object.submitEnabled : null;
                this.updateLiveDataRegistration(2, submitEnabledData);
                // A null or unset submitEnabled unboxes to false, which disables topUpButton.
                bl2 = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean)submitEnabledData.getValue() : null);
            } else {
                bl2 = false;
            }
        } else {
            string2 = null;
            bl2 = false;
            bl = false;
        }
        // Runs only for bits 2, 8 or 16; a pass with just bit 1 (l = 1) leaves the enabled states
        // alone and refreshes only the button text.
        if ((26L & l) != 0L) {
            this.radioAmount1.setEnabled(bl);
            this.amountInput.setEnabled(bl);
            this.radioAmount2.setEnabled(bl);
            this.radioAmount3.setEnabled(bl);
            this.radioAmount4.setEnabled(bl);
            this.radioAmount5.setEnabled(bl);
        }
        // Listeners are attached only on a full invalidation.
        if ((l & 16L) != 0L) {
            // The attachment decides the click index: radioAmount1 sends id 5 and selects 4,
            // amountInput sends 7 and also selects 4, radioAmount2 sends 4 and selects 3,
            // radioAmount3 sends 1 and selects 0, radioAmount4 sends 3 and selects 2, radioAmount5
            // sends 2 and selects 1, and topUpButton sends 8.
            this.radioAmount1.setOnClickListener(this.amountListener5);
            this.amountInput.setOnClickListener(this.amountListener7);
            // Installs only an after-text-changed watcher; the adapter removes a watcher it
            // installed before, so repeated full passes don't stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, this.amountTextWatcher, null);
            this.radioAmount2.setOnClickListener(this.amountListener4);
            this.radioAmount3.setOnClickListener(this.amountListener1);
            this.radioAmount4.setOnClickListener(this.amountListener3);
            this.radioAmount5.setOnClickListener(this.amountListener2);
            this.topUpButton.setOnClickListener(this.amountListener8);
        }
        if ((28L & l) != 0L) {
            this.topUpButton.setEnabled(bl2);
        }
        if ((l & 25L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // label is not reset on every pass.
            TextViewBindingAdapter.setText(this.topUpButton, string2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; viewModel is assigned as a field and only read when
        // executeBindings runs.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits 1, 2 and 4; 16 is part of 25, 26 and
            // 28, so all three values are read again anyway.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        boolean bl = false;
        boolean bl2 = false;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                object = (MediatorLiveData)object;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        bl2 = true;
                    }
                }
                return bl2;
            }
            object = (MutableLiveData)object;
            if (n2 == 0) {
                bl = true;
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
            }
            return bl;
        }
        object = (LiveData)object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
