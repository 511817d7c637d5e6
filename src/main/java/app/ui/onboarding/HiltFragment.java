/*
 * Same component and context machinery as the dialog variant. Here inject assumes the subclass is
 * an OnboardingFragment. It sets that fragment's embeddedWebPages to a ViewModelFactory taken from
 * the component's appComponent.viewModelFactory provider. Call order on attach is super.onAttach,
 * then initContext, then inject. The injected flag keeps the assignment to one run.
 */
package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.jalritia.state.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.fragment.app.Fragment;
import app.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.ViewModelFactory;

/**
 * Base fragment that creates its component lazily and injects itself on attach.
 */
public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first initContext; getContext returns it once it is set.
     */
    public android.content.ContextWrapper componentManager;
    public boolean hasContext;
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before the field assignment, so a second onAttach overload does not inject again.
     */
    public boolean injected = false;

    /**
     * Wraps the default view model factory with the Hilt one.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                // The second null check under the lock keeps one manager even when two threads
                // race past the first check.
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, the wrapper is returned only if hasContext recorded the fix as disabled;
        // otherwise null.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();

        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // for.
        Preconditions.checkState(
                componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public final void initContext() {
        if (componentManager == null) {
            Context contextWithOnboardingNavigationContext = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextWithOnboardingNavigationContext, this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;

            // Throws ClassCastException unless the generated component is both an
            // ApplicationComponent and a ViewModelComponentImpl.
            ApplicationComponent applicationComponent = ((ApplicationComponent) generatedComponent());
            // The cast to OnboardingFragment fails for any other subclass.
            HiltFragment fragment = this;

            ((OnboardingFragment) fragment).embeddedWebPages = (ViewModelFactory) ((ViewModelComponentImpl) applicationComponent).appComponent.viewModelFactory.get();
        }
    }

    // Clones the inflater so that inflated views get the component-aware context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around the inflater, so they can reach the
        // fragment's component.
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
