/*
 * Rebinds the terms header. Each pass copies the stored description, title, subtitle, icon
 * drawable, tint list and enabled flag into the three text views and the icon, but only the values
 * whose dirty bit is set. setTintList() and setEnabled() store a value, set its bit, notify
 * property observers and request a rebind. invalidateAll() sets bit 0x40, which each mask in
 * executeBindings() contains, so all six values are reapplied.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.jalritia.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import common.BindingValue;

public final class TermsHeaderBindingImpl extends TermsHeaderBinding {

    /**
     * Starts at 0, so a pass changes nothing until invalidateAll() or a setter sets a bit.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(2131428594, 5);
    }

    public TermsHeaderBindingImpl(Object bindingComponent, View root, TextView descriptionView, TextView titleView,
            TextView subtitleView, AppCompatImageView iconView) {
        super(bindingComponent, root, descriptionView, titleView, subtitleView, iconView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // leaves a fresh bit instead of having it wiped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Drawable drawable = iconDrawable;
        String description = this.description;
        BindingValue subtitle = this.subtitle;
        ColorStateList tintList = this.tintList;
        Boolean enabled = this.enabled;
        BindingValue title = this.title;
        // Each mask pairs one value's bit with 0x40. For example, after setEnabled(false) the
        // flags are 0x10, so only enabledDirty is non-zero and only the icon's visibility is
        // updated.
        long iconDirty = 0x41L & flags;
        long descriptionDirty = 0x42L & flags;
        long subtitleDirty = 0x44L & flags;
        long tintDirty = 0x48L & flags;
        long enabledDirty = 0x50L & flags;
        // safeUnbox turns a null enabled into false, so null hides the icon just as false does;
        // when the bit is clear the value goes unused.
        boolean iconVisible = enabledDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(enabled) : false;
        long titleDirty = flags & 0x60L;
        if (descriptionDirty != 0L) {
            TextViewBindingAdapter.setText(descriptionView, description);
        }
        if (titleDirty != 0L) {
            BindingAdapters.bindText(titleView, title);
        }
        if (subtitleDirty != 0L) {
            BindingAdapters.bindText(subtitleView, subtitle);
        }
        if (iconDirty != 0L) {
            iconView.setImageDrawable(drawable);
        }
        // ImageView.setImageTintList exists from API 21, so on older builds the tint is skipped
        // even when its bit is set.
        if (tintDirty != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
            iconView.setImageTintList(tintList);
        }
        if (enabledDirty != 0L) {
            BindingAdapters.setVisible(iconView, iconVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
}
