/*
 * Base data binding for a profile edit form. It holds four text inputs, each wrapped in a
 * TextInputLayout, three check boxes, a spinner, a save button and a toolbar, all fixed at
 * construction, plus a mutable ProfileEditViewModel. The two-way listeners in this package read
 * viewModel when a view changes and push the new text or checked state into that model's LiveData
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {
    public static final int sDefaultTag = 0;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final CheckBox checkBoxThird;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fourthInputLayout;
    public final Button saveButton;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final AppCompatSpinner spinner;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdInputLayout;
    public final Toolbar toolbar;
    /**
     * Not final and may be null. While it is null, the inverse listeners skip their update, so
     * user edits made during that time are dropped.
     */
    public ProfileEditViewModel viewModel;

    public ProfileEditBinding(final Object o, final View view, final CheckBox checkBoxFirst, final CheckBox checkBoxSecond, final CheckBox checkBoxThird, final Button saveButton, final TextInputEditText firstInput, final TextInputLayout firstInputLayout, final TextInputEditText secondInput, final TextInputLayout secondInputLayout, final AppCompatSpinner spinner, final TextInputEditText thirdInput, final TextInputLayout thirdInputLayout, final TextInputEditText fourthInput, final TextInputLayout fourthInputLayout, final Toolbar toolbar) {
        // 10 sizes the table of observable registrations, so the subclass can use indices 0 to 9.
        // The parameters are not in field declaration order, so callers must match arguments by
        // position against this signature.
        super(o, view, 10);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.spinner = spinner;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.toolbar = toolbar;
    }
}
