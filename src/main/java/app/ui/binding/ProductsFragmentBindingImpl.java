/*
 * Generated binding for the products screen that shows the registration fee warning. A change to
 * the view model's feeWarning LiveData sets a dirty bit and requests a rebind. executeBindings()
 * then reads the warning state and applies its visibility to the product container and its text to
 * the title view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.ui.purchase.ProductsViewModel;
import app.onboarding.redeem.RegistrationFeeWarningViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductsFragmentBindingImpl extends ProductsFragmentBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 means the warning data changed and bit 4 means a full rebind from invalidateAll(). The mask 7 in
     * executeBindings() covers both.
     */
    public long dirtyFlags;

    static {
        // Maps four layout view ids to slots 3 to 6 of the bound-views array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428141, 3);
        viewIndexes.put(2131428140, 4);
        viewIndexes.put(2131428229, 5);
        viewIndexes.put(2131427504, 6);
    }

    public ProductsFragmentBindingImpl(Object component, View root, Button buyButton, LinearLayout productContainer, Toolbar toolbar, RecyclerView recyclerView, TextView titleView) {
        // The constructor does not call invalidateAll(), so dirtyFlags stays 0 and
        // hasPendingBindings() reports false until invalidateAll() runs or field 0 changes.
        super(component, root, buyButton, productContainer, toolbar, recyclerView, titleView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only field 0, the warning data passed to updateLiveDataRegistration(0, ...) in executeBindings(), with changeId 0 marks the binding
     * dirty.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object obj, int changeId) {
        boolean changed = false;
        if (fieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData warningData = (androidx.lifecycle.LiveData) obj;
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            changed = true;
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-bind set
            // a fresh bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductsViewModel productsViewModel = this.viewModel;
        long warningFlags = flags & 7;
        boolean warningVisible = false;
        String warningText = null;
        if (warningFlags != 0) {
            androidx.lifecycle.MediatorLiveData warningData;
            if (productsViewModel != null) {
                warningData = productsViewModel.feeWarning;
            } else {
                warningData = null;
            }
            // Slot 0 here is the field id that onFieldChange() accepts. Passing null when there is
            // no model stops observing the previous LiveData.
            updateLiveDataRegistration(0, warningData);
            RegistrationFeeWarningViewState warningState;
            if (warningData != null) {
                warningState = (RegistrationFeeWarningViewState) warningData.getValue();
            } else {
                warningState = null;
            }
            // A null model, LiveData or value leaves the defaults: visibility false and null text.
            if (warningState != null) {
                warningText = warningState.getWarningText();
                warningVisible = warningState.isVisible();
            }
        }
        if (warningFlags != 0) {
            // Example: after invalidateAll() the flags are 4, and 4 & 7 is nonzero. A state with
            // visible true and some text then passes true to setVisible for productContainer and
            // sets that text on titleView.
            BindingAdapters.setVisible(this.productContainer, warningVisible);
            TextViewBindingAdapter.setText(this.titleView, warningText);
        }
    }
}
