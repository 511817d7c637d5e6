/*
 * A BaseFragment that supplies Hilt's fragment component. It wraps its host context and layout
 * inflater in a component-aware wrapper, and routes view model creation through Hilt's factory. On
 * the first attach, initContext builds the context wrapper once. Then generatedComponent lazily
 * creates a FragmentComponentManager. The injection step only casts the component and this
 * fragment, so the subclass must be a SelectCountryCodeFragment.
 */
package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.fragment.app.Fragment;
import app.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that creates its component lazily and resolves it on attach.
 */
public abstract class HiltDialogFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first initContext call; after that, getContext returns this wrapper
     * instead of the raw host.
     */
    public android.content.ContextWrapper componentManager;
    public boolean hasContext;
    /**
     * The field is volatile so the double-checked creation below never lets another thread see a
     * half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Lets whichever onAttach overload runs first do the injection step only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. Null is returned unless hasContext recorded
        // that the fix is disabled. In that case the old wrapper is still handed out.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();

        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so getContext returns it from this point on.
        initContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Throws ClassCastException if this instance is not a SelectCountryCodeFragment.
            SelectCountryCodeFragment fragment = (SelectCountryCodeFragment) this;
            // The component declares no injections for this fragment.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, for example when a
        // retained fragment is attached again to a recreated activity.
        Preconditions.checkState(
                componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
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
        // Built once; hasContext keeps whether the first host context has the
        // FragmentGetContextFix disabled.
        if (componentManager == null) {
            // Reads the raw host context from BaseFragment, skipping this class's own getContext
            // override.
            Context contextWithOnboardingNavigationContext = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextWithOnboardingNavigationContext, this);
            // Read from the same host context the wrapper was built on.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Clones the inflater so that inflated views get the component-aware context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built on the inflater, not the fragment context.
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /**
     * Wraps the default view model factory with the Hilt one.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
