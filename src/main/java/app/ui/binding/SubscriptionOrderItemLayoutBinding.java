/*
 * Keeps only a one-bit dirty mask for a layout with no held views and no variables: invalidateAll
 * sets the bit and requests a rebind, so hasPendingBindings stays true until the next pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The subscription order item: a plain container whose layout binds no value, so a pass only
 * clears the dirty flags.
 */
public final class SubscriptionOrderItemLayoutBinding extends ViewDataBinding {
    public long mDirtyFlags;

    public SubscriptionOrderItemLayoutBinding(View root) {
        super(null, root, 0);
        // Maps the tree into a single slot, the root, and keeps no result because no view is held
        // in a field.
        ViewDataBinding.mapBindings(null, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
