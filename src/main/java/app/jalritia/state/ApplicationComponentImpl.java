/*
 * Activity-retained dependency graph object that builds ActivityComponentImpl instances and
 * supplies the retained lifecycle. Each activity component it builds receives the shared
 * AppComponent and this object. The lifecycle comes from a DoubleCheck-wrapped provider created
 * once in the constructor.
 */
package app.jalritia.state;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ApplicationComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ApplicationComponentImpl applicationComponentImpl = this;
    public final Provider factoryProvider;
    public final AppComponent appComponent;

    public ApplicationComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck caches the first lifecycle the inner provider builds, so this component
        // keeps one RetainedLifecycleImpl for its whole life.
        this.factoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider());
    }

    /**
     * The activity itself is not kept: no binding of the activity component reads it.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(appComponent, applicationComponentImpl);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped provider only returns RetainedLifecycleImpl. Repeated
        // calls get the same instance.
        return (ActivityRetainedLifecycle) factoryProvider.get();
    }
}
