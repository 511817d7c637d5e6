/*
 * Attaches PaymentFragment to Hilt without injecting any field into it. Both onAttach overloads
 * wrap the base context and resolve the fragment component once, and the Activity overload first
 * fails if the fragment is re-attached to another activity. generatedComponent builds a single
 * FragmentComponentManager on first use. getContext and onGetLayoutInflater return Hilt-wrapped
 * contexts, and the default view model factory goes through Hilt.
 */
package app.onboarding.redeem;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import base.OnboardingNavigator;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragmentBaseC extends OnboardingNavigator implements GeneratedComponentManager<Object> {

    /**
     * Set once under componentLock; volatile so the unlocked read in generatedComponent sees a
     * complete object.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock;
    /**
     * Shared by both onAttach overloads so the component is resolved on the first attach only.
     */
    public boolean injected;
    public ContextWrapper componentManager;
    /**
     * When true, getContext still returns the wrapper after the base context becomes null.
     */
    public boolean hasBaseContext;

    public InjectedFragmentBaseC() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextManager();
        // The first attach calls generatedComponent, which creates the manager; the casts check
        // the component type and that this object is a PaymentFragment.
        if (!this.injected) {
            this.injected = true;
            PaymentComponent component = (PaymentComponent) this.generatedComponent();
            PaymentFragment fragment = (PaymentFragment) this;
            // nothing is injected into this fragment
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initContextManager so a wrapper from an earlier attach is checked against
        // this activity; null on the first attach.
        ContextWrapper componentManager = this.componentManager;
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initContextManager();
        if (!this.injected) {
            this.injected = true;
            PaymentComponent component = (PaymentComponent) this.generatedComponent();
            PaymentFragment fragment = (PaymentFragment) this;
            // nothing is injected into this fragment
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            // The second null test inside the lock stops two threads from building separate
            // managers.
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when detached with the flag off; otherwise the wrapper is built if needed and
        // returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initContextManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    public final void initContextManager() {
        // Only the first call builds the wrapper.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloned inflater uses a Hilt-wrapped context bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
