package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextBinding extends androidx.databinding.i_2 {
    public static final int DEFAULT;
    public final TextView textView;
    public String text;

    static {
        DEFAULT = 0;
    }

    /**
     * Passes 0 up; TextBindingImpl.m() ignores every field.
     */
    public TextBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
