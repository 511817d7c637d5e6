package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.R;

/**
 * Implementation for the list layout; with no observed fields, binding only clears the pending
 * bits.
 */
public final class RecyclerListBindingImpl extends RecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public RecyclerListBindingImpl(Object bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root, list);
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Any nonzero value makes h() report pending work; d() resets it to zero.
            mDirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int i, Object object) {
        // No observed fields exist, so no change notification can mark this binding dirty.
        return false;
    }

    static {
        SparseIntArray viewIds = new SparseIntArray();
        // Maps layout view ids to their slots in the binding's view array, here 1 and 2.
        viewIds.put(R.id.list, 1);
        viewIds.put(R.id.card, 2);
        sViewsWithIds = viewIds;
    }
}
