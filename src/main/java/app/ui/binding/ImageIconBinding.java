package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.i_2;

/**
 * The three drawing fields are mutable. ImageIconBindingImpl.d() reads each one once per pass.
 */
public abstract class ImageIconBinding extends i_2 {
    public static final int sDefaultTag = 0;
    public Drawable backgroundDrawable;
    public Drawable iconDrawable;
    public ColorStateList iconTint;
    public final AppCompatImageView imageView;

    public ImageIconBinding(final Object o, final View view, final AppCompatImageView imageView) {
        super(view, 0, o);
        this.imageView = imageView;
    }
}
