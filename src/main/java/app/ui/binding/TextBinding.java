/*
 * Abstract binding for a layout with one TextView and a text string that TextBindingImpl writes
 * into it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT;
    public final TextView textView;
    // The mapper's name for it.
    public final TextView messageText;
    public String text;

    static {
        DEFAULT = 0;
    }

    /**
     * Passes 0 up; TextBindingImpl.onFieldChange() ignores every field.
     */
    public TextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        // Both fields refer to the same TextView object, so either name reaches the one view.
        this.messageText = textView;
    }
}
