package app.jalritia.state;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ApplicationComponentImpl implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ApplicationComponentImpl applicationComponentImpl = this;
    public final Provider factoryProvider;
    public final AppComponent appComponent;

    public ApplicationComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped once at construction, and factoryProvider stays the same object for this
        // component's life.
        this.factoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider());
    }
}
