/*
 * Supplies Dagger Hilt plumbing for a fragment and injects a CurrencyFormatter into the
 * OrdersFragment that extends it. One FragmentComponentManager is built lazily and shared.
 * getContext and onGetLayoutInflater hand out wrappers bound to this fragment, so lookups reach
 * its component, and the default ViewModel factory goes through Hilt. Each onAttach overload calls
 * ensureComponentManager before injectFragment, because the wrapper needs the host context that
 * exists only after attach.
 */
package app.profile.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.jalritia.state.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import app.state.CurrencyFormatter;
import app.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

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

    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the component is resolved, so a second onAttach overload does
            // not inject again.
            injected = true;
            Object componentManager = generatedComponent();
            // Only OrdersFragment may extend this base. The casts of the component and of this
            // throw ClassCastException otherwise.
            OrderListener frag = (OrderListener) componentManager;
            ((OrdersFragment) this).currencyFormatter = ((CurrencyFormatter) ((ViewModelComponentImpl) frag).appComponent.currencyFormatterProvider.get());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different Activity, as when a retained instance
        // is attached to a new host.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped around this fragment, so they
        // can resolve the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
