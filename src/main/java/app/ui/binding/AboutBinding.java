/*
 * Holds the views of an about screen as public final fields, plus an assignable view model, for a
 * data binding subclass that supplies the bind logic. The constructor passes the root and binding
 * component to the base class and stores each view it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import no.talrebex.jalritia.ui.about.AboutViewModel;

public abstract class AboutBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final Toolbar toolbar;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final TextView versionText;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView licenseText;

    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public AboutViewModel viewModel;

    static {
        NONE = 0;
    }

    public AboutBinding(Object bindingComponent, View root, Toolbar toolbar, LinearLayout row1,
                        LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5,
                        TextView versionText, TextView nameText, TextView emailText, TextView licenseText) {
        // Registers three observed fields with the base class, so subclasses use local field ids 0
        // to 2 for their LiveData registrations.
        super(bindingComponent, root, 3);
        this.toolbar = toolbar;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.versionText = versionText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.licenseText = licenseText;
    }
}
