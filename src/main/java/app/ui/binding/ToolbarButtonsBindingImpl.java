/*
 * Implements the toolbar-with-button binding with no data to push. executeBindings only clears the
 * pending flag that invalidateAll sets, while onFieldChange and setVariable both return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import no.talrebex.jalritia.R;

public final class ToolbarButtonsBindingImpl extends ToolbarButtonsBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ToolbarButtonsBindingImpl(Object bindingComponent, View root,
                                     Button button, TextView titleText, TextView subtitleText, Toolbar toolbar) {
        super(bindingComponent, root, button, titleText, subtitleText, toolbar);
    }

    @Override
    public final void executeBindings() {
        // This runs under the same lock as invalidateAll and hasPendingBindings, so each of them
        // sees either the set flag or the cleared one.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns false because no fields are observed, so there is no change to record.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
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
            // Marks a pending bind so hasPendingBindings() returns true until executeBindings() clears the bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Built once when the class loads; it maps four layout view ids to indexes 1 through 4.
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.icon_text_container, 1);
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.subtitle_text, 3);
        viewIds.put(R.id.button_spacer, 4);
        sViewsWithIds = viewIds;
    }
}
