/*
 * Data binding over a two-view, multi-root layout that shows a primary and a secondary string,
 * passing visibility false for a view whose string is empty. Each setter stores its string, sets
 * its own dirty bit and requests a rebind. executeBindings() then takes the bits under the lock
 * and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.util.jalritia.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds two strings to two TextViews without observing anything. onFieldChange() always returns false, so
 * updates come only through the two setters.
 */
public final class TwoLineTextBinding extends androidx.databinding.ViewDataBinding {
    public String secondaryText;
    public String primaryText;
    public final TextView primaryView;
    public final TextView secondaryView;
    public long dirtyFlags;

    public TwoLineTextBinding(View[] viewArr) {
        // The array holds the layout's root views, and mapBindings() collects two views from them.
        this(viewArr, mapViews(viewArr));
    }

    private TwoLineTextBinding(View[] viewArr, Object[] views) {
        // viewArr[0] is handed to the base class as the root.
        super(null, viewArr[0], 0);
        // Slot 1 is the primary view and slot 0 is the secondary one.
        this.primaryView = (TextView) views[1];
        this.secondaryView = (TextView) views[0];
        // Starts with all bits set; invalidateAll() below replaces this with 4, the full-rebind
        // bit.
        this.dirtyFlags = -1L;
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        // setRootTag() ties every root view in the array to this binding.
        setRootTag(viewArr);
        invalidateAll();
    }

    private static Object[] mapViews(View[] viewArr) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, viewArr, 2, null, null);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object obj, int changeId) {
        return false;
    }

    public final void setPrimaryText(String str) {
        // The field is written before the dirty bit is set, so the next executeBindings() reads the new value.
        this.primaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    public final void setSecondaryText(String str) {
        this.secondaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String primary = this.primaryText;
        String secondary = this.secondaryText;
        // Masks 5 = 4|1 and 6 = 4|2 pair each string's bit with the full-rebind bit 4.
        long primaryFlags = flags & 5;
        boolean secondaryVisible = false;
        // Worked cases: an empty primary gives false, while null or "Hi" gives true, so a null
        // string leaves the view visible with no text.
        boolean primaryVisible = primaryFlags != 0 ? !(primary != null ? primary.isEmpty() : false) : false;
        long secondaryFlags = flags & 6;
        if (secondaryFlags != 0) {
            if (secondary != null) {
                secondaryVisible = secondary.isEmpty();
            }
            // The secondary follows the same rule: null stays false before the negation and ends
            // true, while an empty string ends false.
            secondaryVisible = !secondaryVisible;
        }
        if (primaryFlags != 0) {
            TextViewBindingAdapter.setText(this.primaryView, primary);
            BindingAdapters.setVisible(this.primaryView, primaryVisible);
        }
        if (secondaryFlags != 0) {
            TextViewBindingAdapter.setText(this.secondaryView, secondary);
            BindingAdapters.setVisible(this.secondaryView, secondaryVisible);
        }
    }
}
