/*
 * Keeps messageView showing the current value of the view model's message LiveData. Slot 0
 * observes that LiveData; a change reaches onFieldChange, which raises bit 1, and the base class
 * then schedules executeBindings. That pass takes and clears the flags under the lock,
 * re-registers slot 0 and writes the text. invalidateAll sets bit 4 so a full pass can run before
 * any change arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import no.talrebex.jalritia.ui.purchase.VoucherCodeValidViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;

public final class VoucherCodeValidBindingImpl
extends VoucherCodeValidBinding {
    /**
     * Seven layout ids mapped to binding view indices 2 through 8, filled once when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131428578, 2);
        sViewsWithIds.put(2131427786, 3);
        sViewsWithIds.put(2131427784, 4);
        sViewsWithIds.put(2131427785, 5);
        sViewsWithIds.put(2131427579, 6);
        sViewsWithIds.put(2131427502, 7);
        sViewsWithIds.put(2131427911, 8);
    }

    public VoucherCodeValidBindingImpl(Object object, View view, Button button, LoadingImageButton loadingImageButton, TextView textView, Toolbar toolbar) {
        super(object, view, button, loadingImageButton, textView, toolbar);
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // Clearing inside the lock means a change raised after this point is kept for the next
            // pass.
            this.mDirtyFlags = 0L;
        }
        VoucherCodeValidViewModel object = this.viewModel;
        // 7 is bit 1, raised by m when the message changes, plus bit 2 and bit 4, which invalidateAll() sets.
        long l2 = l & 7L;
        MutableLiveData object2 = null;
        String object3 = null;
        if (l2 != 0L) {
            // With no view model, updateLiveDataRegistration(0, null) still runs and messageView gets null text.
            if (object != null) {
                object2 = object.message;
            }
            // Registering on each pass points slot 0 at the current view model's message, so a
            // replaced view model stops being observed and the new one is.
            this.updateLiveDataRegistration(0, object2);
            if (object2 != null) {
                // getValue returns null before any value is set, and that null reaches setText.
                object3 = (String)object2.getValue();
            }
        }
        if (l2 != 0L) {
            TextViewBindingAdapter.setText(this.messageView, object3);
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
            // Replaces any pending bit 1 rather than adding to it; mask 7 in executeBindings still
            // matches.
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
        object = (MutableLiveData)object;
        // LiveData changes arrive with n2 0; only those raise bit 1, and returning true lets the
        // base class request a rebind.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }
}
