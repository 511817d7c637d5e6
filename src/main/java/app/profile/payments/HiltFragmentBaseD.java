/*
 * Supplies Dagger Hilt plumbing for PaymentMethodsFragment. It provides a lazily built, shared
 * FragmentComponentManager, a context wrapper that getContext returns and onGetLayoutInflater
 * uses, and a ViewModel factory that goes through Hilt. Both onAttach overloads call
 * ensureComponentManager first, because the wrapper needs the attached host context. They then run
 * a one-time injection step guarded by injected.
 */
package app.profile.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBaseD extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile for the double-checked lock in generatedComponent, so other threads see a manager
     * created under componentLock fully built.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * The wrapper that getContext returns. It stays null until ensureComponentManager first runs
     * after attach.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean componentContextSet;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: once super.getContext() is null, a false componentContextSet yields null, while
        // true returns the earlier wrapper.
        if (super.getContext() == null && !componentContextSet) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Whichever onAttach overload runs first claims the flag, so the step below runs at most
        // once per instance.
        if (!injected) {
            injected = true;
            // The injector sets no fields here; only the component and fragment types are checked.
            PaymentListItem item = (PaymentListItem) generatedComponent();
            PaymentMethodsFragment fragment = (PaymentMethodsFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different Activity, as when a retained instance
        // is attached to a new host.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PaymentListItem item = (PaymentListItem) generatedComponent();
            PaymentMethodsFragment fragment = (PaymentMethodsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped around this fragment, so they
        // can resolve the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
