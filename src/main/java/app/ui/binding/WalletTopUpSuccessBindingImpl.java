/*
 * Writes the view model's userLiveData string into messageView and repeats this whenever that
 * LiveData changes. onFieldChange raises bit 1 for slot 0 and invalidateAll sets bit 4.
 * executeBindings takes and clears the flags under the instance lock, re-registers slot 0 against
 * the current view model and sets the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpSuccessViewModel;

public final class WalletTopUpSuccessBindingImpl
extends WalletTopUpSuccessBinding {
    /**
     * Two layout ids mapped to binding view indices 2 and 3, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131428588, 2);
        sViewsWithIds.put(2131428586, 3);
    }

    public WalletTopUpSuccessBindingImpl(Object object, View view, Button button, TextView textView) {
        super(object, view, button, textView);
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 7 covers bit 1, raised by m for slot 0, and bit 4 from invalidateAll(). Bit 2 is never raised here.
        WalletTopUpSuccessViewModel object = this.viewModel;
        long l3 = l & 7L;
        LiveData liveData = null;
        String string2 = null;
        if (l3 != 0L) {
            // When no view model is bound, updateLiveDataRegistration(0, null) runs and messageView gets null text.
            if (object != null) {
                liveData = object.userLiveData;
            }
            // Re-registering on each pass moves the observer to the current view model's
            // userLiveData and drops one left from a previous view model.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // The value is cast to String; an unset LiveData yields null, which setText
                // receives.
                string2 = (String)liveData.getValue();
            }
        }
        if (l3 != 0L) {
            TextViewBindingAdapter.setText(this.messageView, string2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; viewModel is set as a field and read when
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
            // Assigning 4 replaces a pending bit 1, which does no harm since mask 7 matches
            // either.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        boolean bl = false;
        if (n != 0) {
            return false;
        }
        object = (LiveData)object;
        // Only n2 0, the id that LiveData changes arrive with, raises bit 1; the true result makes
        // the base class request a rebind.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }
}
