package app.jalritia.state;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import no.talrebex.jalritia.App;

/**
 * Base for the application class. generatedComponent() hands out the component that componentManager builds for
 * this application.
 */
public abstract class BaseApplication extends android.app.Application implements GeneratedComponentManager<Object> {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new U3.u0_2(this));

    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs at most once, even if onCreate is entered again.
        if (!initialized) {
            initialized = true;
            // Field injection of the App instance
            Object[] workerFactories = new Object[2];
            // Slot 0 is the map key and slot 1 its value.
            workerFactories[0] = "no.talrebex.jalritia.workers.TripPollingWorker";
            Object component = componentManager.generatedComponent();
            // This cast throws ClassCastException unless the running subclass is App.
            App app = (App) this;
            AppComponent appComponent = (AppComponent) component;
            workerFactories[1] = appComponent.v;
            ImmutableMap workerFactoryMap = ImmutableMap.of(workerFactories[0], workerFactories[1]);
            app.p = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap);
            app.q = (oa.i_2) appComponent.w.get();
            app.r = (RemoteConfig) appComponent.H.get();
            app.s = (app.session.G_2) appComponent.f.get();
            app.t = (app.session.S_2) appComponent.t.get();
            app.u = (t9.k_2) appComponent.h.get();
            app.v = (t9.b0_2) appComponent.n.get();
            app.w = (t9.u0_2) appComponent.E.get();
            app.x = (A1_2) appComponent.J.get();
            // The same dispatcher is passed to Preconditions.checkNotNullFromProvides and then stored in app.y.
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            Preconditions.checkNotNullFromProvides(dispatcher);
            app.y = dispatcher;
            app.z = (w9.d_2) appComponent.K.get();
        }
        // Injection finishes before super.onCreate(), so App's fields are set when it runs.
        super.onCreate();
    }
}
