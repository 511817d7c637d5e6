/*
 * Pushes three LiveData values from the about view model into the views. A LiveData notification
 * reaches onFieldChange, which sets one dirty bit, and the base class then schedules a rebind.
 * executeBindings takes the bits, re-registers and reads only the LiveData they select, and
 * applies the values through shared binding adapters. invalidateAll replaces the bits with one
 * that selects every read and write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.about.AboutViewModel;
import common.BindingValue;

public final class AboutBindingImpl extends AboutBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1, 0x2 and 0x4 come from onFieldChange for systemName, userState and versionVisible,
     * and 0x10 comes from invalidateAll.
     */
    public long mDirtyFlags;
    public final TextView subtitleText;
    public final TextView titleText;

    public AboutBindingImpl(Object bindingComponent, View root, Toolbar toolbar, LinearLayout row1, LinearLayout row2,
                            LinearLayout row3, LinearLayout row4, LinearLayout row5, TextView versionText,
                            TextView nameText, TextView emailText, TextView licenseText) {
        super(bindingComponent, root, toolbar, row1, row2, row3, row4, row5, versionText, nameText, emailText, licenseText);
        this.subtitleText = versionText;
        this.titleText = emailText;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean isVisible = false;

        BindingValue systemName = null;
        BindingValue userState = null;

        // Copying and zeroing the flags in one locked step means a notification that arrives
        // during the pass sets a bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        final AboutViewModel model = this.viewModel;

        // Skips every LiveData read when none of bits 0x1 to 0x10 is set; the writes below test
        // subsets of the same bits, so they are skipped as well.
        if ((0x1fL & dirtyFlags) != 0) {
            // 25 = 0x19 = 0x10 | 0x8 | 0x1. After invalidateAll() sets 0x10, all three masks match and every
            // view is bound.
            if ((dirtyFlags & 25) != 0) {
                // With a null model, null is registered, which drops any earlier observer for id 0
                // and leaves systemName null for the text adapter.
                LiveData systemNameLive = model != null ? model.systemName : null;
                updateLiveDataRegistration(0, systemNameLive);
                systemName = systemNameLive != null ? (BindingValue) systemNameLive.getValue() : null;
            }
            // 26 = 0x1a = 0x10 | 0x8 | 0x2, so a userState change alone (dirty 0x2) enters this
            // branch but not the systemName or versionVisible ones.
            if ((dirtyFlags & 26) != 0) {
                LiveData userStateLive = model != null ? model.userState : null;
                updateLiveDataRegistration(1, userStateLive);
                userState = userStateLive != null ? (BindingValue) userStateLive.getValue() : null;
            }
            if ((dirtyFlags & 28) != 0) {
                MediatorLiveData versionVisibleLive = model != null ? model.versionVisible : null;
                updateLiveDataRegistration(2, versionVisibleLive);
                Boolean value = versionVisibleLive != null ? (Boolean) versionVisibleLive.getValue() : null;
                // safeUnbox turns a null value into false, so a missing model or value passes
                // false to setVisible.
                isVisible = safeUnbox(value);
            }
        }

        // The writes come after all reads and use the same masks, so a view is only written in a
        // pass that re-read its value.
        if ((dirtyFlags & 25) != 0) {
            BindingAdapters.setText(this.versionText, systemName);
        }
        if ((dirtyFlags & 28) != 0) {
            BindingAdapters.setVisible(this.versionText, isVisible);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setText(this.emailText, userState);
        }
    }

    /**
     * Returns false for every variable id, and assigning the viewModel field sets no dirty bit, so
     * a new model is bound only after invalidateAll or a LiveData notification.
     */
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
            // Full rebind: 0x10 appears in all three field masks used by executeBindings().
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * A true result makes the base class request a rebind. Only notification id 0 sets a bit; any
     * other id, or a local field id outside 0 to 2, returns false and leaves the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0 /* systemName */:
                final LiveData systemNameLive = (LiveData) object;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;

            case 1 /* userState */:
                final LiveData userStateLive = (LiveData) object;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;

            case 2 /* versionVisible */:
                final LiveData versionVisibilityLive = (LiveData) object;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    static {
        // Built once when the class loads and shared by all instances; it maps eight layout view
        // ids to indexes 3 through 10.
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.row_1, 3);
        viewIds.put(R.id.icon_1, 4);
        viewIds.put(R.id.title_1, 5);
        viewIds.put(R.id.details_1, 6);
        viewIds.put(R.id.row_2, 7);
        viewIds.put(R.id.icon_2, 8);
        viewIds.put(R.id.title_2, 9);
        viewIds.put(R.id.row_3, 10);
        sViewsWithIds = viewIds;
    }
}
