package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.GeneratedComponentOwner;
import app.navigation.OnboardingNavigator;
import app.util.jalritia.ContextUtils;
import app.util.jalritia.HiltViewModelFactories;
import app.util.jalritia.PreconditionChecker;

/**
 * Base fragment that creates its component lazily and resolves it on attach.
 */
public abstract class HiltDialogFragment extends OnboardingNavigator implements GeneratedComponentOwner{

    public dagger.hilt.android.internal.managers.j componentManager;
    public boolean hasContext;
    public volatile dagger.hilt.android.internal.managers.f_2 generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publishes a fully built holder, and the lock ensures
        // only one holder is created.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return generatedComponentHolder.c();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no host context, return null rather than wrap a null context.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();

        // Returns the wrapper, not the host context, so callers get the component-aware context.
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The same injection block sits in both onAttach overloads; the flag keeps it to one run,
        // and both copies must stay alike.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Only SelectCountryCodeFragment may extend this class; any other subclass throws
            // ClassCastException here.
            SelectCountryCodeFragment fragment = (SelectCountryCodeFragment) this;
            // The component declares no injections for this fragment.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity; a retained fragment moved to another
        // activity fails here.
        PreconditionChecker.check(
                componentManager == null || dagger.hilt.android.internal.managers.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SelectCountryCodeFragment fragment = (SelectCountryCodeFragment) this;
            // The component declares no injections for this fragment.
            component.getClass();
        }
    }

    public final void initContext() {
        // Built once; hasContext keeps whether the first host context passed
        // ContextUtils.isValidContext.
        if (componentManager == null) {
            Context contextWithOnboardingNavigationContext = super.getContext();
            componentManager = new dagger.hilt.android.internal.managers.j(contextWithOnboardingNavigationContext, this);
            hasContext = ContextUtils.isValidContext(super.getContext());
        }
    }

    // Clones the inflater so that inflated views get the component-aware context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(new dagger.hilt.android.internal.managers.j(superInflater, this));
    }

    /**
     * Wraps the default view model factory with the Hilt one.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this,
                super.getDefaultViewModelProviderFactory());
    }
}
