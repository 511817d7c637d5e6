/*
 * WorkManager factory that builds every TripPollingWorker from the shared app graph. The
 * notification creator is made on the first create call and reused afterwards. The trip repository
 * is fetched from its provider on each call.
 */
package app.jalritia.state;

import android.content.Context;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;
import no.talrebex.jalritia.workers.TripPollingWorker;
import tripnotifications.TripNotificationCreator;

public final class ModuleDataSource implements WorkerAssistedFactory<TripPollingWorker> {
    public final ServiceFactory dataSource;

    public ModuleDataSource(ServiceFactory serviceFactory) {
        this.dataSource = serviceFactory;
    }

    /** Kept for all the polls, so it remembers the notification text last posted. */
    private TripNotificationCreator tripNotificationCreator;

    /** WorkManager's TripPollingWorker, with the graph's trip repository. */
    @Override
    public TripPollingWorker create(Context context, WorkerParameters workerParameters) {
        // The graph is read again for every worker, so nothing else from it is cached here.
        AppComponent appComponent = dataSource.getAppComponent();
        if (tripNotificationCreator == null) {
            // The application context is passed, and it outlives any single worker run.
            tripNotificationCreator = new TripNotificationCreator(context.getApplicationContext(),
                    appComponent.systemMetadataRepositoryProvider.get());
        }
        return new TripPollingWorker(context, workerParameters, appComponent.tripRepositoryProvider.get(), tripNotificationCreator);
    }
}
