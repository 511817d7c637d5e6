/*
 * Holds final references to eight views of an onboarding layout, handed in by a subclass
 * constructor, plus two public view model fields, one OnboardingViewModel and one
 * WelcomeViewModel. The constructor never assigns the view model fields, so both start null until
 * something sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.talrebex.jalritia.ui.authentication.welcome.WelcomeViewModel;
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel;

public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {

    public static final int BINDING_VERSION = 0;
    public final TextView bodyView;
    public final ConstraintLayout contentLayout;
    public final TextView footerView;
    public final ImageView imageView;
    public final Button nextButton;
    public final Button skipButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public OnboardingViewModel onboardingViewModel;
    public WelcomeViewModel welcomeViewModel;

    public OnboardingBinding(final Object o, final View view, final TextView titleView, final Button skipButton, final TextView subtitleView, final Button nextButton, final ConstraintLayout contentLayout, final TextView footerView, final ImageView imageView, final TextView bodyView) {
        // ViewDataBinding's third constructor argument is the local field count, so three observer
        // slots, indexes 0 to 2, are reserved for values a subclass registers.
        super(o, view, 3);
        this.titleView = titleView;
        this.skipButton = skipButton;
        this.subtitleView = subtitleView;
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.imageView = imageView;
        this.bodyView = bodyView;
    }
}
