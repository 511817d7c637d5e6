/*
 * Gives a fragment its Hilt wiring: a component built on first request, a context wrapped around
 * the host's, and a view model factory and layout inflater that both go through Hilt. Each
 * onAttach overload wraps the context first and only then injects, so the wrapper exists before
 * the component is asked for. getContext hands out the wrapper, and returns null while the host
 * context is absent unless the get-context fix is disabled. componentLock guards the one-time
 * creation of the component manager, whose field is volatile for the unlocked first check.
 */
package app.trip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for TripStateFragment. It builds the fragment component lazily and wraps the context;
 * the fragment has no injected fields, so injection only checks the component and fragment types
 * (TripEvents is the injector interface the component implements for it).
 */
public abstract class HiltTripStateFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once, at the first attach, and not cleared here, so a later attach reuses it.
     */
    public ContextWrapper componentContext;
    /**
     * True only when the get-context fix is disabled; getContext then returns the wrapper even
     * after the host context is gone.
     */
    public boolean componentContextReady;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeated attach may keep the wrapper only for the same activity. findActivity unwraps
        // the stored wrapper, so an attach to a different activity fails here instead of leaving
        // the wrapper pointing at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    /** Both onAttach overloads can run for one attach; the flag keeps this to one run. */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TripEvents) generatedComponent()).getClass();
            ((TripStateFragment) this).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: two threads can both see null, but only the first one to take the lock
        // creates the manager, and the second finds it set.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds the component and returns the same one on later calls.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the host context is null and the flag is false, so callers get
        // null, not a wrapper.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        // Idempotent; after attach it only returns the wrapper that already exists.
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, given the fragment's own default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once from the host context, together with the wrapper.
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A clone whose context is the Hilt wrapper, so inflated views see the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
