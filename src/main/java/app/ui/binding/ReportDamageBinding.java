/*
 * Wraps a layout whose only mapped view is its root LinearLayout; it declares no variables and
 * observes nothing, so setVariable refuses every id, onFieldChange reports no change and each
 * rebind pass does nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The damage report screen (fragment_report_damage): its root LinearLayout, which the screen fills
 * itself; no values are bound.
 */
public final class ReportDamageBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout rootLayout;

    public ReportDamageBinding(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ReportDamageBinding(View root, Object[] views) {
        super(null, root, 0);
        this.rootLayout = (LinearLayout) views[0];
        // The tag used to map this view is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // No dirty state is kept, so this binding never reports pending work.
        return false;
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }
}
