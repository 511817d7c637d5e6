package app.jalritia.state;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Returns a new RetainedLifecycleImpl on every get(); nothing is cached here.
 */
public final class ViewModelFactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
