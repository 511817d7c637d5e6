package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Binds no data: onFieldChange() ignores every change and executeBindings() only clears the dirty bits.
 */
public final class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {
    public long dirtyFlags;
    public final FragmentContainerView fragmentContainer;
    // The mapper's name for it.
    public final FragmentContainerView container;

    public FragmentContainerBinding(Object component, View root, FragmentContainerView fragmentContainerView) {
        super(component, root, 0);
        this.fragmentContainer = fragmentContainerView;
        this.container = fragmentContainerView;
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
            // Bit 1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object obj, int changeId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
