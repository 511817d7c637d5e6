/*
 * Gives a fragment Hilt injection. On attach it wraps the host context in a component context
 * wrapper, then injects dependencies once from a lazily built fragment component. getContext and
 * the layout inflater both expose that wrapper, and the default view model factory is routed
 * through Hilt. The wrapper must exist before injection, which is why both onAttach overloads call
 * ensureComponentManager before injectFragment.
 */
package app.profile.payments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.jalritia.state.ViewModelComponentImpl;
import app.ui.BaseFragment;
import app.state.CurrencyFormatter;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily under componentLock; it is volatile so the unlocked null check sees a fully
     * published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean componentContextSet;
    public android.content.ContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper jVar = this.componentManager;
        // Throws with this message if a wrapper already exists for a different activity, so
        // reattaching to a new activity is rejected.
        Preconditions.checkState(jVar == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(jVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads from both creating it.
        if (this.generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and the flag is false, so this returns
        // null; otherwise the wrapper is returned, and when the flag is true that still holds
        // after the base context has gone.
        if (super.getContext() == null && !this.componentContextSet) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records from the platform flag whether getContext keeps returning the wrapper once
            // the base context is null.
            this.componentContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The injected flag makes repeated attaches a no-op; the casts require this to be an
            // InvoicesFragment whose component is a ViewModelComponentImpl.
            InvoicesFragmentInjector injector = (InvoicesFragmentInjector) generatedComponent();
            ((InvoicesFragment) this).currencyFormatter = (CurrencyFormatter) ((ViewModelComponentImpl) injector).singletonComponent.currencyFormatterProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper context so views inflated with it see the
        // fragment's Hilt context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
