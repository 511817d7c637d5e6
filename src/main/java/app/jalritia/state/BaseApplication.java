package app.jalritia.state;

import no.talrebex.jalritia.App;

/**
 * Base for the application class. c() hands out the component that componentManager builds for
 * this application.
 */
public abstract class BaseApplication extends android.app.Application implements I7.b_2 {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new U3.u0_2(this));

    public boolean initialized = false;

    @Override
    public final Object c() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs at most once, even if onCreate is entered again.
        if (!initialized) {
            initialized = true;
            // Field injection of the App instance
            Object[] workerFactories = new Object[2];
            // Slot 0 is the map key and slot 1 its value. The same class name is repeated in the
            // call below, so keep both strings in step.
            workerFactories[0] = "no.talrebex.jalritia.workers.TripPollingWorker";
            Object component = componentManager.generatedComponent();
            // This cast throws ClassCastException unless the running subclass is App.
            App app = (App) this;
            AppComponent appComponent = (AppComponent) component;
            workerFactories[1] = appComponent.v;
            j6.r_2.c("no.talrebex.jalritia.workers.TripPollingWorker", workerFactories[1]);
            j6.h0_2 workerFactoryMap = j6.h0_2.b(1, workerFactories, null);
            app.p = new N1.a_2(workerFactoryMap);
            app.q = (oa.i_2) appComponent.w.get();
            app.r = (RemoteConfig) appComponent.H.get();
            app.s = (app.session.G_2) appComponent.f.get();
            app.t = (app.session.S_2) appComponent.t.get();
            app.u = (t9.k_2) appComponent.h.get();
            app.v = (t9.b0_2) appComponent.n.get();
            app.w = (t9.u0_2) appComponent.E.get();
            app.x = (A1_2) appComponent.J.get();
            // The same dispatcher is passed to F4_2.a and then stored in app.y.
            T8.c_2 dispatcher = M8.J_2.b;
            app.util.jalritia.F4_2.a(dispatcher);
            app.y = dispatcher;
            app.z = (w9.d_2) appComponent.K.get();
        }
        // Injection finishes before super.onCreate(), so App's fields are set when it runs.
        super.onCreate();
    }
}
