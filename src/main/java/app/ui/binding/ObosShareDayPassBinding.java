/*
 * Binds a day-pass sharing form to its view model through a progress bar, a date field, a share
 * button and a status text. The constructor finds the views with mapBindings, creates a
 * text-change callback and a click listener, and then calls invalidateAll to schedule the first
 * pass. onFieldChange turns each LiveData notification into one dirty bit. executeBindings takes
 * those bits, re-reads only the selected LiveData and writes only the matching views. Share button
 * clicks return through _internalCallbackOnClick.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.jalritia.BindingAdapters;
import listener.TextChangedCallback;
import no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel;

public final class ObosShareDayPassBinding extends androidx.databinding.ViewDataBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    public static final int NONE;

    /**
     * Set on the share button during a full pass; it routes clicks to _internalCallbackOnClick
     * with source id 1.
     */
    public final no.talrebex.jalritia.generated.callback.OnClickListener dateChangeListener;
    /**
     * Passed to the date field's text watcher as its text-attribute-changed listener, so it is
     * notified when that field's text changes.
     */
    public final TextChangedCallback clickListener;

    public ObosShareDayPassViewModel viewModel;
    public final ProgressBar progressBar;
    public final EditText dateField;
    public final Button shareButton;
    public final TextView statusText;
    /**
     * Bits 0x1 to 0x10 follow local field ids 0 to 4. Bit 0x40, set by invalidateAll, is part of
     * every mask in executeBindings and therefore selects a full pass.
     */
    public long mDirtyFlags;

    static {
        NONE = 0;
    }

    public ObosShareDayPassBinding(View view) {
        // Five observed fields, matching the local field ids 0..4 used in executeBindings() and onFieldChange().
        super(null, view, 5);
        Object[] v;
        // Returns the layout's five bound views as an array, and the casts below depend on its
        // order: 0 scroll view, 1 date field, 2 progress bar, 3 status text, 4 share button.
        v = androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, null);
        ProgressBar pb = (ProgressBar) v[2];
        EditText et = (EditText) v[1];
        Button bt = (Button) v[4];
        TextView tx = (TextView) v[3];
        this.progressBar = pb;
        this.dateField = et;
        this.shareButton = bt;
        this.statusText = tx;
        clickListener = new TextChangedCallback(1, this);
        this.mDirtyFlags = -1L;
        ((ScrollView) v[0]).setTag(null);
        // Clears the tags that mapBindings used to locate each view, matching the root scroll
        // view's tag cleared above.
        this.progressBar.setTag(null);
        this.dateField.setTag(null);
        this.shareButton.setTag(null);
        this.statusText.setTag(null);
        // The -1 above is replaced by invalidateAll() at the end, so the first pass binds with the 0x40 bit
        // only.
        setRootTag(view);
        // Created before invalidateAll so that the first pass can attach it to the share button.
        // Its id 1 is the source id that _internalCallbackOnClick checks.
        this.dateChangeListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Any source id other than 1 is ignored, and with a null viewModel the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The share button (source 1) shares a day pass with the address typed.
        if (sourceId == 1 && this.viewModel != null) this.viewModel.shareDayPass();
        return;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a notification that lands mid-pass sets its
        // bit for the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObosShareDayPassViewModel model = this.viewModel;

        boolean loading = false;
        String shareTextString = null;
        boolean dateFieldEnabled = false;
        String dateTextText = null;
        boolean statusVisible = false;

        // Each inner mask combines one field bit with 0x20 and 0x40; for example 0x64 = 0x40 |
        // 0x20 | 0x4.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableLiveData loadingLive = model != null ? model.loading : null;
                updateLiveDataRegistration(0, loadingLive);
                Boolean b = loadingLive != null ? (Boolean) loadingLive.getValue() : null;
                loading = safeUnbox(b);
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData statusLive = model != null ? model.statusVisible : null;
                updateLiveDataRegistration(1, statusLive);
                Boolean b = statusLive != null ? (Boolean) statusLive.getValue() : null;
                statusVisible = safeUnbox(b);
            }

            // After onFieldChange(2, ...) sets 0x4, only this read and the button-text write below
            // match, so the other views keep their current state.
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData shareLive = model != null ? model.shareText : null;
                updateLiveDataRegistration(2, shareLive);
                shareTextString = shareLive != null ? (String) shareLive.getValue() : null;
            }

            // shareEnabled decides the share button's enabled state, which is written further
            // down.
            if ((dirtyFlags & 0x68L) != 0L) {
                MediatorLiveData enabledLive = model != null ? model.shareEnabled : null;
                updateLiveDataRegistration(3, enabledLive);
                Boolean b = enabledLive != null ? (Boolean) enabledLive.getValue() : null;
                dateFieldEnabled = safeUnbox(b);
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                MutableLiveData dateTextLive = model != null ? model.dateText : null;
                updateLiveDataRegistration(4, dateTextLive);
                dateTextText = dateTextLive != null ? (String) dateTextLive.getValue() : null;
            }
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, loading);
        }

        // On a full pass this runs before setTextWatcher, so the initial text reaches the date
        // field before the watcher is attached.
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.dateField, dateTextText);
        }

        // Only 0x40 attaches the listeners. onFieldChange sets only bits 0x1 to 0x10, so LiveData
        // updates never re-attach them.
        if ((dirtyFlags & 0x40L) != 0L) {
            // Only the fifth argument is given; the before, on and after text-changed hooks are
            // passed as null.
            TextViewBindingAdapter.setTextWatcher(this.dateField, null, null, null, this.clickListener);
            this.shareButton.setOnClickListener(this.dateChangeListener);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            this.shareButton.setEnabled(dateFieldEnabled);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.shareButton, shareTextString);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            BindingAdapters.setVisible(this.statusText, statusVisible);
        }
    }

    /**
     * Returns false for every variable id, so the view model is supplied only through the public
     * viewModel field.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * 64 = 0x40. Assigning it, rather than OR-ing it in, drops pending field bits, and every mask
     * in executeBindings already covers those through 0x40.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flags, Object viewModel, int index) {
        switch (flags) {
            case 0:
                MutableLiveData loadingLive = (MutableLiveData) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData statusLive = (MutableLiveData) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                MutableLiveData shareLive = (MutableLiveData) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                MediatorLiveData enabledLive = (MediatorLiveData) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                MutableLiveData dateTextLive = (MutableLiveData) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
