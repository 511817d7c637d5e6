package app.trip

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.workers.TripPollingWorker

/**
 * Polls the started trip in the background: one TripPollingWorker request with the trip's id and
 * fetch type, in place of one of the trip still waiting (a retry). WorkManager tags it with the worker's class,
 * the tag TripViewModel.stopTripPolling cancels.
 */
fun startTripPolling(context: Context, trip: Trip) {
    WorkManager.getInstance(context).enqueueUniqueWork(
        TripPollingWorker::class.java.name + trip.id.value, ExistingWorkPolicy.REPLACE,
        OneTimeWorkRequest.Builder(TripPollingWorker::class.java).setInputData(
            workDataOf(
                TripPollingWorker.KEY_TRIP_ID to trip.id.value,
                TripPollingWorker.KEY_TRIP_FETCH_TYPE to trip.getTripFetchType().name
            )
        ).build()
    )
}
