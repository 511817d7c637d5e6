/*
 * Supplies Hilt dependency injection to BeforeYouRedeemFragment, which the injection step casts
 * this object to. Both onAttach overloads wrap the base context and then inject once. The Activity
 * overload first fails if the fragment is being attached to a different activity than before.
 * generatedComponent lazily builds one FragmentComponentManager for injection, getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, and getDefaultViewModelProviderFactory
 * routes view model creation through Hilt.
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
import app.jalritia.state.ViewModelComponentImpl;
import app.viewmodel.ViewModelFactory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragmentBaseA extends OnboardingNavigator implements GeneratedComponentManager<Object> {

    /**
     * Built at most once under componentLock; volatile so the unlocked null check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock;
    /**
     * Limits injection to the first attach, even if both onAttach overloads run or the fragment is
     * attached again.
     */
    public boolean injected;
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix in initContextManager; when true, getContext keeps returning
     * the wrapper after the base context goes null.
     */
    public boolean hasBaseContext;

    public InjectedFragmentBaseA() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextManager();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextManager so the check compares against the activity of an earlier
        // attach; on a first attach it is null and the check passes.
        ContextWrapper componentManager = this.componentManager;
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initContextManager();
        this.injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner test stops two threads that both saw null from
        // creating two managers.
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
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
        // Null only when the fragment is detached and the flag is off; otherwise the wrapper is
        // built if needed and returned.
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
        // Only the first call builds the wrapper, so a later base context is not picked up here.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            AnnotationClickListener component = (AnnotationClickListener) this.generatedComponent();
            BeforeYouRedeemFragment fragment = (BeforeYouRedeemFragment) this;
            ViewModelComponentImpl viewModelComponent = (ViewModelComponentImpl) component;
            // Takes the factory from the app component's provider; a component or subclass of
            // another type fails here with ClassCastException.
            fragment.viewModelFactory = (ViewModelFactory) viewModelComponent.appComponent.viewModelFactoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with a Hilt-wrapped context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
