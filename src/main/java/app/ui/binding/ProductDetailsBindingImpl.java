/*
 * Shows a product's formatted cost and description from ProductDetailsViewModel.viewState.
 * onFieldChange() marks bit 0 when that LiveData changes, and invalidateAll() marks 0x4.
 * executeBindings() takes the bits under the lock, re-registers slot 0, reads the state, and
 * writes both text views and the description view's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel;
import app.onboarding.redeem.ProductDetailsViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductDetailsBindingImpl extends ProductDetailsBinding {

    /**
     * Filled once at class load with five view ids mapped to slots 3 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428139, 3);
        sViewsWithIds.put(2131428138, 4);
        sViewsWithIds.put(2131428489, 5);
        sViewsWithIds.put(2131428131, 6);
        sViewsWithIds.put(2131428130, 7);
    }

    /**
     * Starts at 0. Bit 0 comes from onFieldChange() and 0x4 from invalidateAll().
     */
    public long dirtyFlags;

    /**
     * Never calls invalidateAll(), so nothing is pending until invalidateAll() or a field change
     * sets a bit.
     */
    public ProductDetailsBindingImpl(final Object o, final View view, final LinearLayout linearLayout, final Toolbar toolbar, final TextView textView, final TextView textView2, final TextView textView3) {
        super(o, view, linearLayout, toolbar, textView, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // These defaults hold when the state is null: both texts null and visibility 0, which
        // hides the description view. The flag is carried as 1 or 0 and turned back into a boolean
        // for setVisible().
        int descriptionViewVisibility = 0;
        String priceViewText = null;
        String descriptionViewText = null;
        final ProductDetailsViewModel viewModel = this.viewModel;
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            androidx.lifecycle.MediatorLiveData viewState = null;
            if (viewModel != null) {
                viewState = viewModel.viewState;
            }
            // Moves slot 0's observer to the current viewState, or drops it when the view model or
            // its LiveData is null.
            updateLiveDataRegistration(0, viewState);
            ProductDetailsViewState viewState2 = null;
            if (viewState != null) {
                viewState2 = (ProductDetailsViewState) viewState.getValue();
            }
            if (viewState2 != null) {
                descriptionViewText = viewState2.getProductDescription();
                priceViewText = viewState2.getProductCostFormatted();
                descriptionViewVisibility = (viewState2.isProductCostVisible() ? 1 : 0);
            }
        }
        // Uses the same 0x7 mask as the read above, so the views are written only in a pass that
        // re-read the state. Example: a viewState change sets 0x1, 0x1 & 0x7 is nonzero, and all
        // three setters run.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(priceView, priceViewText);
            TextViewBindingAdapter.setText(descriptionView, descriptionViewText);
            app.util.jalritia.BindingAdapters.setVisible(descriptionView, (boolean) (descriptionViewVisibility != 0));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while bit 0 or 0x4 is still waiting for executeBindings().
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask checked in executeBindings(), so the next pass rebinds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only localFieldId 0, the value executeBindings() passes to updateLiveDataRegistration() with index 0, marks bit 0, and only for
     * fieldId 0. Others return false.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        if (n2 == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
