/*
 * Binds a RecyclerView layout that has no observed data, so a bind pass only clears the pending
 * flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.R;

public final class RecyclerListBindingImpl extends RecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public RecyclerListBindingImpl(Object bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root, list);
    }

    @Override
    public final void executeBindings() {
        // No view receives a value here; the pass exists only to consume the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work; executeBindings() resets it to zero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false because no field is observed, so nothing can be marked dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    static {
        // Maps the list and card view ids to indexes 1 and 2, once, when the class loads.
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.list, 1);
        viewIds.put(R.id.card, 2);
        sViewsWithIds = viewIds;
    }
}
