/*
 * Shows or hides the loading bar from WalletTransactionsViewModel.isLoading. onFieldChange() marks
 * bit 0 for slot 0, and invalidateAll() marks 0x4. executeBindings() takes and clears the bits
 * under the lock, then re-reads isLoading and sets the bar's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel;

public final class WalletTransactionsBinding2 extends WalletTransactionsBinding {

    /**
     * Holds a single view id, filled in the static block, that maps to slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll(). hasPendingBindings() reports nothing pending until invalidateAll()
     * or onFieldChange() sets a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131428597, 2);
    }

    public WalletTransactionsBinding2(final Object o,
            final View view,
            final ProgressBar progressBar,
            final RecyclerView recyclerView) {
        super(o, view, progressBar, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WalletTransactionsViewModel viewModel = this.viewModel;
        // 0x7 covers bit 0 from onFieldChange() and 0x4 from invalidateAll(). The same value gates both reading the value
        // and updating visibility.
        final long changedFlags = mDirtyFlags & 0x7L;
        boolean booleanValue = false;
        if (changedFlags != 0x0L) {
            androidx.lifecycle.MutableLiveData isLoading = null;
            if (viewModel != null) {
                isLoading = viewModel.isLoading;
            }
            // Registers slot 0 on isLoading, or drops the observer when it is null, so
            // onFieldChange() hears later changes.
            this.updateLiveDataRegistration(0, isLoading);
            // safeUnbox() gives false for a null Boolean, so with no view model, no LiveData or an
            // unset value the bar is hidden.
            booleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
        }
        if (changedFlags != 0x0L) {
            app.util.jalritia.BindingAdapters.setVisible(this.loadingBar, booleanValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
