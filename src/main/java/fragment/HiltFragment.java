package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.jalritia.state.ViewModelComponentImpl;
import app.util.jalritia.ContextUtils;
import app.util.jalritia.HiltViewModelFactories;
import app.util.jalritia.PreconditionChecker;

import factory.ViewModelFactory;

import navigation.OnboardingNavigator;

import injection.GeneratedComponentOwner;

/**
 * Creates its Hilt component lazily and injects once on first attach. injectIfNeeded casts this to
 * WelcomeFragment, so only that subclass can extend it.
 */
public abstract class HiltFragment extends OnboardingNavigator implements GeneratedComponentOwner {
    public dagger.hilt.android.internal.managers.j componentContext;
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // The wrapper is built once around the first context, so attaching again to a different
        // activity is rejected.
        if (componentContext != null && dagger.hilt.android.internal.managers.f_2.b(componentContext) != activity) {
            sameContext = false;
        }
        PreconditionChecker.check(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // double-checked creation of the component manager
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no kept context, null is returned rather than building a wrapper
        // around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models can receive injected dependencies.
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once; later attaches reuse it.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = new dagger.hilt.android.internal.managers.j(super.getContext(), this);
            contextInjected = ContextUtils.keepsContext(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injectionDone) {
            // Both onAttach overloads call this, so the flag limits injection to a single pass.
            injectionDone = true;
            ((WelcomeFragment) this).viewModelFactory = (ViewModelFactory) ((ViewModelComponentImpl) ((WelcomeFragmentInjector) generatedComponent())).root.factoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper so views inflated from it can reach
        // the component.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.j(onGetLayoutInflater, this));
    }
}
