package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.util.jalritia.BindingAdapters;
import textbinding.TextBindingAdapter;

/**
 * Binds two strings to two TextViews without observing anything. m() always returns false, so
 * updates come only through the two setters.
 */
public final class TwoLineTextBinding extends androidx.databinding.i_2 {
    public String secondaryText;
    public String primaryText;
    public final TextView primaryView;
    public final TextView secondaryView;
    public long dirtyFlags;

    public TwoLineTextBinding(View[] viewArr) {
        this(viewArr, mapViews(viewArr));
    }

    private TwoLineTextBinding(View[] viewArr, Object[] views) {
        super(viewArr[0], 0, null);
        // views[1] is the primary TextView and views[0] the secondary; mapViews fills a two-slot
        // array.
        this.primaryView = (TextView) views[1];
        this.secondaryView = (TextView) views[0];
        this.dirtyFlags = -1L;
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        // Every root view is tagged with this binding, not just the first.
        for (View view : viewArr) {
            view.setTag(2131427605, this);
        }
        j();
    }

    private static Object[] mapViews(View[] viewArr) {
        Object[] views = new Object[2];
        for (int i = 0; i < viewArr.length; i++) {
            androidx.databinding.i_2.k(viewArr[i], views, null, null, true);
        }
        return views;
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
            this.dirtyFlags = 4L;
        }
        o();
    }

    @Override // androidx.databinding.i_2
    public final boolean m(int fieldId, int changeId, Object obj) {
        return false;
    }

    public final void setPrimaryText(String str) {
        // The field is written before the dirty bit is set, so the next d() reads the new value.
        this.primaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        b(28);
        o();
    }

    public final void setSecondaryText(String str) {
        this.secondaryText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        b(29);
        o();
    }

    @Override // androidx.databinding.i_2
    public final void d() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String primary = this.primaryText;
        String secondary = this.secondaryText;
        // Bits are 1 for primary, 2 for secondary and 4 for a full rebind. The masks 5 and 6 pick
        // each line's bit plus the full rebind.
        long primaryFlags = flags & 5;
        boolean secondaryVisible = false;
        // An empty string hides a line, while null or any non-empty text shows it. For example, ""
        // gives false, null gives true and "A" gives true.
        boolean primaryVisible = primaryFlags != 0 ? !(primary != null ? primary.isEmpty() : false) : false;
        long secondaryFlags = flags & 6;
        if (secondaryFlags != 0) {
            if (secondary != null) {
                secondaryVisible = secondary.isEmpty();
            }
            secondaryVisible = !secondaryVisible;
        }
        if (primaryFlags != 0) {
            TextBindingAdapter.setText(this.primaryView, primary);
            BindingAdapters.setVisible(this.primaryView, primaryVisible);
        }
        if (secondaryFlags != 0) {
            TextBindingAdapter.setText(this.secondaryView, secondary);
            BindingAdapters.setVisible(this.secondaryView, secondaryVisible);
        }
    }
}
