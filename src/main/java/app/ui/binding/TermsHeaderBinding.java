package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import common.BindingValue;

public abstract class TermsHeaderBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT;
    public final TextView descriptionView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView iconView;
    public String description;
    public BindingValue title;
    public BindingValue subtitle;
    public Drawable iconDrawable;
    public ColorStateList tintList;
    public Boolean enabled;

    static {
        DEFAULT = 0;
    }

    /**
     * Three TextView parameters sit side by side, so a call that swaps them still compiles but
     * binds text to the wrong view. The 0 passed up matches an implementation whose onFieldChange() ignores
     * every field.
     */
    public TermsHeaderBinding(Object bindingComponent, View root, TextView descriptionView, TextView titleView,
            TextView subtitleView, AppCompatImageView iconView) {
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public abstract void setTintList(ColorStateList tintList);

    public abstract void setEnabled(Boolean enabled);
}
