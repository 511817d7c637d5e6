/*
 * Holds the profile data screen's found views as final fields and its view model as a plain
 * settable field, for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel;

/**
 * Base binding for the onboarding profile data screen: five observed view model fields.
 */
public abstract class OnboardingProfileDataBaseBinding extends ViewDataBinding {
    public final ImageButton imageButton;
    public final Button button;
    public final ImageView imageView;
    public final ImageView imageLogoPrimary;
    public final ImageView imageLogoSecondary;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;

    /**
     * The constructor does not set this field, so it stays null until assigned; binding code that
     * reads it has to allow for null.
     */
    public OnboardingProfileDataViewModel viewModel;

    public OnboardingProfileDataBaseBinding(Object bindingComponent, View root, ImageButton imageButton, Button button, ImageView imageView, ImageView imageLogoPrimary, ImageView imageLogoSecondary, FrameLayout frameLayout, Toolbar toolbar, ProgressBar progressBar) {
        // The 5 reserves five local observer slots in ViewDataBinding, so a subclass registers its
        // observed fields under ids 0 to 4.
        super(bindingComponent, root, 5);
        this.imageButton = imageButton;
        this.button = button;
        this.imageView = imageView;
        this.imageLogoPrimary = imageLogoPrimary;
        this.imageLogoSecondary = imageLogoSecondary;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }
}
