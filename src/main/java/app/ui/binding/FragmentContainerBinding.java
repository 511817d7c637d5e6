package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Binds no data: m() ignores every change and d() only clears the dirty bits.
 */
public final class FragmentContainerBinding extends androidx.databinding.i_2 {
    public long dirtyFlags;
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(Object component, View root, FragmentContainerView fragmentContainerView) {
        super(root, 0, component);
        this.fragmentContainer = fragmentContainerView;
    }

    @Override // androidx.databinding.i_2
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.i_2
    public final void j() {
        synchronized (this) {
            // Bit 1 makes h() report pending work until the next d() clears it.
            this.dirtyFlags = 1L;
        }
        o();
    }

    @Override // androidx.databinding.i_2
    public final boolean m(int fieldId, int changeId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.i_2
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
