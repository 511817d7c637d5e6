package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.T_2;
import androidx.lifecycle.U_2;

import adapter.TextBindingAdapter;
import app.util.jalritia.BindingAdapters;
import callback.ClickHandler;
import listener.TextChangedCallback;
import no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel;

/**
 * Binds ObosShareDayPassViewModel to the share-day-pass form. Dirty bits: 0x1 loading, 0x2
 * statusVisible, 0x4 shareText, 0x8 shareEnabled, 0x10 dateText, 0x40 full rebind.
 */
public final class ObosShareDayPassBinding extends androidx.databinding.i_2 implements ClickHandler {

    public static final int NONE;

    public final com.google.android.material.datepicker.y_2 dateChangeListener;
    public final TextChangedCallback clickListener;

    public ObosShareDayPassViewModel viewModel;
    public final ProgressBar progressBar;
    public final EditText dateField;
    public final Button shareButton;
    public final TextView statusText;
    public long mDirtyFlags;

    static {
        NONE = 0;
    }

    public ObosShareDayPassBinding(View view) {
        // Five observed fields, matching the local field ids 0..4 used in d() and m().
        super(view, 5, null);
        Object[] v;
        // Views come back by slot: 0 the root ScrollView, 1 the date field, 2 the progress bar, 3
        // the status text, 4 the share button.
        v = androidx.databinding.i_2.l(view, 5, null, null);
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
        this.progressBar.setTag(null);
        this.dateField.setTag(null);
        this.shareButton.setTag(null);
        this.statusText.setTag(null);
        // The -1 above is replaced by j() at the end, so the first pass binds with the 0x40 bit
        // only.
        s(view);
        this.dateChangeListener = new com.google.android.material.datepicker.y_2(1, 1, this);
        j();
    }

    @Override
    public final void onCallback(int sourceId) {
        return;
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives during binding
     * sets new bits and is applied on the next pass.
     */
    @Override
    public final void d() {
        long dirtyFlags;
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

        // 0x7f covers the five field bits plus 0x20 and 0x40; with none set, no model value is
        // read.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Each field mask adds 0x20 and 0x40 to its own bit, e.g. 0x61 = 0x40 | 0x20 | 0x1, so
            // a full rebind reads every field.
            if ((dirtyFlags & 0x61L) != 0L) {
                U_2 loadingLive = model != null ? model.loading : null;
                t(0, loadingLive);
                Boolean b = loadingLive != null ? (Boolean) loadingLive.d() : null;
                loading = q(b);
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                U_2 statusLive = model != null ? model.statusVisible : null;
                t(1, statusLive);
                Boolean b = statusLive != null ? (Boolean) statusLive.d() : null;
                statusVisible = q(b);
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                U_2 shareLive = model != null ? model.shareText : null;
                t(2, shareLive);
                shareTextString = shareLive != null ? (String) shareLive.d() : null;
            }

            // The shareEnabled value goes to the share button's enabled state, not to the date
            // field.
            if ((dirtyFlags & 0x68L) != 0L) {
                T_2 enabledLive = model != null ? model.shareEnabled : null;
                t(3, enabledLive);
                Boolean b = enabledLive != null ? (Boolean) enabledLive.d() : null;
                dateFieldEnabled = q(b);
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                U_2 dateTextLive = model != null ? model.dateText : null;
                t(4, dateTextLive);
                dateTextText = dateTextLive != null ? (String) dateTextLive.d() : null;
            }
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, loading);
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            TextBindingAdapter.setText(this.dateField, dateTextText);
        }

        // Listeners are attached only on a full rebind (0x40), not on every field change.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.dateField, null, this.clickListener);
            this.shareButton.setOnClickListener(this.dateChangeListener);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            this.shareButton.setEnabled(dateFieldEnabled);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            TextBindingAdapter.setText(this.shareButton, shareTextString);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            BindingAdapters.setVisible(this.statusText, statusVisible);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Requests a full rebind by replacing all pending bits with 0x40.
     */
    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        o();
    }

    /**
     * The field id picks the dirty bit (id n sets 1 << n). Only index 0 marks the binding dirty
     * and returns true; other indices and unknown ids return false.
     */
    @Override
    public final boolean m(int flags, int index, Object viewModel) {
        switch (flags) {
            case 0:
                U_2 loadingLive = (U_2) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                U_2 statusLive = (U_2) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                U_2 shareLive = (U_2) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                T_2 enabledLive = (T_2) viewModel;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                U_2 dateTextLive = (U_2) viewModel;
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
