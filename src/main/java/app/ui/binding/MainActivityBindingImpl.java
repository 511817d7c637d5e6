package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.ui.main.MainViewModel;

/**
 * Shows or hides toolbarTitle from viewModel.titleVisible.
 */
public final class MainActivityBindingImpl extends MainActivityBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 means titleVisible changed and bit 8 means a full rebind. The mask 11 = 8|2|1 used in
     * d() covers both.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427654, 2);
        viewIndexes.put(2131427587, 3);
        viewIndexes.put(2131428068, 4);
        viewIndexes.put(2131427768, 5);
        viewIndexes.put(2131427773, 6);
    }

    public MainActivityBindingImpl(Object component, View root, androidx.emoji2.text.s_2 appBarContainer, DrawerLayout drawerLayout, TextView textView, FragmentContainerView fragmentContainerView) {
        super(component, root, appBarContainer, drawerLayout, textView, fragmentContainerView);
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
            this.dirtyFlags = 8;
        }
        o();
    }

    @Override // androidx.databinding.i_2
    public final boolean m(int fieldId, int changeId, Object obj) {
        boolean changed = false;
        if (fieldId != 0) {
            return false;
        }
        // Only field 0 with changeId 0 sets the dirty bit; other ids return false and leave the
        // flags unchanged.
        androidx.lifecycle.U_2 titleVisibleData = (androidx.lifecycle.U_2) obj;
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            changed = true;
        }
        return changed;
    }

    @Override // androidx.databinding.i_2
    public final void d() {
        long flags;
        boolean titleVisible;
        // Reading and clearing under the lock keeps a change made during binding from being
        // dropped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.viewModel;
        if ((flags & 11) != 0) {
            androidx.lifecycle.U_2 titleVisibleData = mainViewModel != null ? mainViewModel.titleVisible : null;
            t(0, titleVisibleData);
            titleVisible = androidx.databinding.i_2.q(titleVisibleData != null ? (Boolean) titleVisibleData.d() : null);
        } else {
            // titleVisible is applied only under the same mask, so this false never reaches the
            // view.
            titleVisible = false;
        }
        if ((flags & 11) != 0) {
            BindingAdapters.setVisible(this.toolbarTitle, titleVisible);
        }
    }
}
