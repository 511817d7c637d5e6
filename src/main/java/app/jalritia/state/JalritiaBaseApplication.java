/*
 * Sets up dependency injection for the application: componentManager builds AppComponent through
 * AppComponentSupplier the first time a component is requested. The first onCreate casts this
 * object to App and fills App's fields from that component's providers, then calls
 * Application.onCreate. generatedComponent returns the same component that onCreate reads from.
 */
package app.jalritia.state;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import app.session.ConfigRepository;
import app.session.SystemIdRepository;
import app.session.SystemMetadataRepository;
import app.session.TripRepository;
import app.session.UserSessionManager;
import app.state.ConnectivityState;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import foreground.ForegroundStateObserver;
import no.talrebex.jalritia.App;
import push.PushManager;
import state.AppStateManager;

/**
 * Base for the application class. generatedComponent() hands out the component that componentManager builds for
 * this application.
 */
public abstract class JalritiaBaseApplication extends android.app.Application implements GeneratedComponentManager<Object> {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new AppComponentSupplier(this));

    /**
     * Guards the injection so it runs only once, even if onCreate is called again; later calls go
     * straight to super.onCreate.
     */
    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            // The flag is set before any provider runs, so a provider that re-enters onCreate does
            // not inject twice.
            initialized = true;
            // Field injection of the App instance
            Object[] workerFactories = new Object[2];
            // Slot 0 is the map key and slot 1 its value.
            workerFactories[0] = "no.talrebex.jalritia.workers.TripPollingWorker";
            // The first call builds AppComponent; later calls return that same instance.
            Object component = componentManager.generatedComponent();
            // The runtime class must be App or a subclass of it; any other class throws
            // ClassCastException here.
            App app = (App) this;
            AppComponent appComponent = (AppComponent) component;
            workerFactories[1] = appComponent.provider0;
            // A one-entry map from the worker's class name to provider0, from which the worker
            // factory creates that worker.
            ImmutableMap workerFactoryMap = ImmutableMap.of(workerFactories[0], workerFactories[1]);
            app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap);
            app.networkStateHolder = (ConnectivityState) appComponent.connectivityStateProvider.get();
            app.synchroniser = (RemoteConfig) appComponent.provider19.get();
            app.appInitializer = (SystemIdRepository) appComponent.systemIdRepositoryProvider.get();
            app.sessionStore = (SystemMetadataRepository) appComponent.systemMetadataRepositoryProvider.get();
            app.authRepository = (ConfigRepository) appComponent.configRepositoryProvider.get();
            app.bikeRepository = (TripRepository) appComponent.tripRepositoryProvider.get();
            app.userRepository = (UserSessionManager) appComponent.userSessionManagerProvider.get();
            app.pushManager = (PushManager) appComponent.pushManagerProvider.get();
            // The same dispatcher is passed to Preconditions.checkNotNullFromProvides and then stored in app.ioDispatcher.
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // Throws if the dispatcher is null, before it is stored.
            Preconditions.checkNotNullFromProvides(dispatcher);
            app.ioDispatcher = dispatcher;
            app.foregroundStateObserver = (ForegroundStateObserver) appComponent.foregroundStateObserverProvider.get();
            app.appStateManager = (AppStateManager) appComponent.appStateManagerProvider.get();
        }
        // Runs after the fields are injected, on every call.
        super.onCreate();
    }
}
