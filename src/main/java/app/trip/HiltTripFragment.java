/*
 * Gives TripFragment, which the attach methods cast this class to, its Hilt wiring on top of
 * OnboardingNavigator. The first attach builds a context wrapper and runs the injection step, and
 * later attaches skip it. The component manager is created lazily under componentLock. getContext,
 * onGetLayoutInflater and the view-model factory all hand out Hilt-wrapped objects.
 */
package app.trip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import base.OnboardingNavigator;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTripFragment extends OnboardingNavigator implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; if true, getContext still returns
     * the wrapper once the base context is gone.
     */
    public boolean componentContextReady;
    /**
     * Volatile so that a manager published inside the lock is seen by the unlocked read in
     * generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Guards the injection step so that repeated onAttach calls perform it only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TripCallback) generatedComponent()).getClass();
        ((TripFragment) this).getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A mismatch can only arise after a wrapper exists; on the first attach componentContext
        // is null and sameActivity stays true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException if this fragment is reattached to a different activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TripCallback) generatedComponent()).getClass();
        ((TripFragment) this).getClass();
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids locking once the manager is built, and the second prevents
        // two threads from both creating one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Gives null only while there is no base context and the flag is false; in every other
        // case it returns the lazily built wrapper.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Runs once: later calls keep the first wrapper even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a Hilt wrapper, so inflated views see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
