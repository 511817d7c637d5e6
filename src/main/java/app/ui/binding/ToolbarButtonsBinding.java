/*
 * Holds a toolbar's button, title text and subtitle text as public final fields for a binding
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarButtonsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final Button button;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Toolbar toolbar;

    static {
        NONE = 0;
    }

    public ToolbarButtonsBinding(Object bindingComponent, View root,
                                 Button button, TextView titleText, TextView subtitleText, Toolbar toolbar) {
        // Registers zero observed fields with the base class, so no LiveData is tracked for this
        // layout.
        super(bindingComponent, root, 0);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
