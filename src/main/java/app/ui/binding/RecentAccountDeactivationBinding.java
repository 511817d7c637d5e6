package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_recent_account_deactivation, a layout with no bound views or variables: only the
 * root's tag is cleared. Bit 0x1 is the full rebind from invalidateAll.
 */
public final class RecentAccountDeactivationBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    /** The screen's view model; the layout binds nothing from it. */
    public no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel viewModel;

    public RecentAccountDeactivationBinding(final View view) {
        this(view, mapBindings(null, view, 1, null, null));
    }

    /** Inflates fragment_recent_account_deactivation and binds it. */
    public static RecentAccountDeactivationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return new RecentAccountDeactivationBinding(inflater.inflate(no.talrebex.jalritia.R.layout.fragment_recent_account_deactivation, root, attachToRoot));
    }

    private RecentAccountDeactivationBinding(final View view, final Object[] bindings) {
        super(null, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
