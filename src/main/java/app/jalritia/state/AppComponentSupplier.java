package app.jalritia.state;

import android.app.Application;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import jalritia.api.NetworkModule;

/**
 * Builds the application's AppComponent the first time the application asks for its component.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    public final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponent(new ApplicationContextModule(application), new AppModule(), new NetworkModule());
    }
}
