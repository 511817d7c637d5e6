/*
 * Generated binding that keeps the toolbar title's visibility in step with the view model's
 * titleVisible LiveData. invalidateAll() or a change reported through onFieldChange() sets dirty
 * bits and requests a rebind. executeBindings() then takes and clears those bits under the lock,
 * registers the LiveData as observed field 0 and applies its value to the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.ui.main.MainViewModel;

public final class MainActivityBindingImpl extends MainActivityBinding {
    /**
     * Maps layout view ids to slots in the bound-views array.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 means titleVisible changed and bit 8 means a full rebind. The mask 11 = 8|2|1 used in
     * executeBindings() covers both.
     */
    public long dirtyFlags;
    public final TextView textView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427654, 2);
        viewIndexes.put(2131427587, 3);
        viewIndexes.put(2131428068, 4);
        viewIndexes.put(2131427768, 5);
        viewIndexes.put(2131427773, 6);
    }

    public MainActivityBindingImpl(Object component, View root, DrawerSwitchesBinding appBarContainer, DrawerLayout drawerLayout, TextView textView, FragmentContainerView fragmentContainerView) {
        super(component, root, appBarContainer, drawerLayout, textView, fragmentContainerView);
        // textView holds the same reference that is passed to the base class as toolbarTitle.
        this.textView = textView;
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
            // Bit 8 is inside the executeBindings() mask, so a full rebind re-reads titleVisible
            // even when no field change has arrived.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object obj, int changeId) {
        boolean changed = false;
        // Only observed field 0 with changeId 0 sets bit 1. Any other id returns false and leaves
        // the flags alone.
        if (fieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData titleVisibleData = (androidx.lifecycle.MutableLiveData) obj;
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
        boolean titleVisible;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a change that arrives during
            // binding set fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.viewModel;
        if ((flags & 11) != 0) {
            androidx.lifecycle.MutableLiveData titleVisibleData = mainViewModel != null ? mainViewModel.titleVisible : null;
            // With a null model, null is registered, so the previous model's LiveData stops being
            // observed.
            updateLiveDataRegistration(0, titleVisibleData);
            // With no model or a null value, safeUnbox yields false. For example, after
            // invalidateAll() with a value of true, flags 8 pass the mask and true reaches
            // setVisible.
            titleVisible = androidx.databinding.ViewDataBinding.safeUnbox(titleVisibleData != null ? (Boolean) titleVisibleData.getValue() : null);
        } else {
            titleVisible = false;
        }
        if ((flags & 11) != 0) {
            BindingAdapters.setVisible(this.toolbarTitle, titleVisible);
        }
    }
}
