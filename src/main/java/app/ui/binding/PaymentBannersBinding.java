/*
 * Shows or hides the inherited walletBanner from a nullable Boolean card state. setCardState
 * stores the value, raises bit 1 in mDirtyFlags, notifies property id 9 and requests a rebind.
 * executeBindings later takes and clears the flags under the instance lock and applies the value.
 * invalidateAll forces the same pass by setting bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.profile.payments.CardBannerView;
import no.talrebex.jalritia.ui.profile.payments.WalletBannerView;
import app.util.jalritia.BindingAdapters;

/**
 * Drives walletBanner through BindingAdapters.setVisible with safeUnbox(cardState). It observes no slots,
 * so m always returns false.
 */
public final class PaymentBannersBinding
extends CardAndWalletBannerBinding {
    /**
     * Two layout ids mapped to binding view indices 2 and 3, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending change bits, read and written only inside synchronized(this) by the setter,
     * invalidateAll and executeBindings.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131428098, 2);
        sViewsWithIds.put(2131427530, 3);
    }

    public PaymentBannersBinding(Object object, View view, CardBannerView cardBannerView, Toolbar toolbar, WalletBannerView walletBannerView) {
        super(object, view, cardBannerView, toolbar, walletBannerView);
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a setCardState that lands
            // after this point raises its bit again for the next pass instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes from setCardState and bit 2 from invalidateAll(), so mask 3 covers both.
        l = l & 3L;
        Boolean object = this.cardState;
        // A null cardState unboxes to false, so an unset state passes false to setVisible.
        boolean bl = l != 0L ? ViewDataBinding.safeUnbox(object) : false;
        // On a pass with nothing pending (l = 0), setVisible is not called at all.
        if ((l & 3L) != 0L) {
            BindingAdapters.setVisible(this.walletBanner, bl);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Assigns instead of OR-ing, so a pending bit 1 is replaced; the mask of 3 matches
            // either bit, so the update still runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final void setCardState(Boolean bl) {
        this.cardState = bl;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // The property notification goes out before the rebind request, so observers of id 9 hear
        // of the new value even if the views update later.
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
}
