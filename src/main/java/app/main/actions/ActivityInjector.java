/*
 * When a context becomes available, fills in fields on the held activity, with variant choosing
 * the activity type and what gets set. The injection cases check and set the activity's injected
 * flag, then pull values from providers on the AppComponent reached by casting generatedComponent
 * down to ActivityComponentImpl. Variant 4 does no injection and instead hands appcompat's saved
 * state to the activity's delegate. Both fields are final, so one listener serves one activity and
 * one variant.
 */
package app.main.actions;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.jalritia.state.ActivityComponentImpl;
import app.jalritia.state.AppComponent;
import app.onboarding.OnboardingComponent;
import app.profile.ProfileActivityComponent;
import app.splash.SplashComponent;
import app.state.ConnectivityState;
import app.viewmodel.ViewModelFactory;
import app.webview.WebviewComponent;
import analytics.AnalyticsEventLogger;

import no.talrebex.jalritia.ui.main.MainActivity;
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity;
import no.talrebex.jalritia.ui.profile.ProfileActivity;
import no.talrebex.jalritia.ui.splash.SplashActivity;
import no.talrebex.jalritia.ui.webview.WebviewActivity;

/**
 * Runs once a context is available; the variant selects which activity gets its dependencies.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Fixed for the listener's lifetime; each call of onContextAvailable takes the same branch and
     * cast.
     */
    public final int variant;
    public final AppCompatActivity target;

    /**
     * variant must match the activity's runtime type: 0 MainActivity, 1 OnboardingActivity, 2
     * ProfileActivity, 3 SplashActivity, 4 appcompat restore, any other WebviewActivity. A
     * mismatch throws ClassCastException in onContextAvailable.
     */
    public ActivityInjector(AppCompatActivity activity, int variant) {
        this.variant = variant;
        this.target = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int variant = this.variant;
        AppCompatActivity activity = this.target;
        switch (variant) {
            case 0:
                MainActivity mainActivity = (MainActivity)activity;
                // The flag turns repeated callbacks into no-ops, so these fields are assigned at
                // most once per activity instance; the other injection cases follow the same
                // pattern.
                if (mainActivity.injected) break;
                mainActivity.injected = true;
                // generatedComponent is cast to the component interface and then to
                // ActivityComponentImpl to reach appComponent; another implementation type throws
                // ClassCastException.
                mainActivity.connectivityState = ((ConnectivityState)((ActivityComponentImpl)((MainActivityComponent)mainActivity.generatedComponent())).appComponent.connectivityStateProvider.get());
                break;
            case 1:
                OnboardingActivity onboardingActivity = (OnboardingActivity)activity;
                if (onboardingActivity.injected) break;
                onboardingActivity.injected = true;
                onboardingActivity.connectivityState = ((ConnectivityState)((ActivityComponentImpl)((OnboardingComponent)onboardingActivity.generatedComponent())).appComponent.connectivityStateProvider.get());
                break;
            case 2:
                ProfileActivity profileActivity = (ProfileActivity)activity;
                if (profileActivity.injected) break;
                profileActivity.injected = true;
                // All three values come from the one AppComponent held in this local, each through
                // its own provider's get.
                AppComponent appComponent = ((ActivityComponentImpl)((ProfileActivityComponent)profileActivity.generatedComponent())).appComponent;
                profileActivity.connectivityState = ((ConnectivityState)appComponent.connectivityStateProvider.get());
                profileActivity.analyticsEventLogger = ((AnalyticsEventLogger)appComponent.analyticsEventLoggerProvider.get());
                profileActivity.viewModelFactory = ((ViewModelFactory)appComponent.viewModelFactoryProvider.get());
                break;
            case 3:
                SplashActivity splashActivity = (SplashActivity)activity;
                if (splashActivity.injected) break;
                // Only the flag is set; the next statement casts the component and calls getClass,
                // which throws NullPointerException if it is null, and assigns nothing.
                splashActivity.injected = true;
                ((SplashComponent)splashActivity.generatedComponent()).getClass();
                break;
            case 4:
                // restores the appcompat delegate state of the activity
                AppCompatDelegate delegate = activity.getDelegate();
                // The view factory is installed before onCreate receives the restored state; this
                // case has no injected guard, so each call repeats both steps.
                delegate.installViewFactory();
                // consumeRestoredStateForKey removes the bundle once returned and gives null when
                // nothing was saved, e.g. on a first launch, so onCreate may get null.
                Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(state);
                break;
            default:
                // Every variant outside 0 to 4, e.g. 5 or -1, lands here and expects a
                // WebviewActivity.
                WebviewActivity webviewActivity = (WebviewActivity)activity;
                if (webviewActivity.injected) break;
                webviewActivity.injected = true;
                webviewActivity.connectivityState = ((ConnectivityState)((ActivityComponentImpl)((WebviewComponent)webviewActivity.generatedComponent())).appComponent.connectivityStateProvider.get());
        }
    }
}
