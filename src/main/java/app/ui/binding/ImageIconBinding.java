/*
 * Declares the state a subclass binds onto an AppCompatImageView: a background, an icon and the
 * icon's tint, held in public fields with no change tracking. inflate() goes through
 * DataBindingUtil for the map_marker_selected layout with no parent, so the caller attaches the
 * root.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The three drawing fields are mutable. ImageIconBindingImpl.executeBindings() reads each one once per pass.
 */
public abstract class ImageIconBinding extends ViewDataBinding {
    public static final int sDefaultTag = 0;
    public Drawable backgroundDrawable;
    public Drawable iconDrawable;
    public ColorStateList iconTint;
    public final AppCompatImageView imageView;

    /**
     * 0 observable fields, so no LiveData or field change reaches this binding.
     */
    public ImageIconBinding(final Object o, final View view, final AppCompatImageView imageView) {
        super(o, view, 0);
        this.imageView = imageView;
    }

    public static ImageIconBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, no.talrebex.jalritia.R.layout.map_marker_selected, null, false);
    }
}
