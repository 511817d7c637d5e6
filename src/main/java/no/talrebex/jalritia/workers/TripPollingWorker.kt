/*
 * Runs one polling pass for a trip in the background: it reads the trip id and fetch type from the
 * work input, refreshes the trip through the repository, and stores the result. It then keeps the
 * trip notification in step with the new state, posting an ongoing notification while the trip
 * runs and an ended notification once it stops. tripNotificationCreator holds the state shared
 * between runs (the last text shown and the trip already warned about missing permission), so
 * repeated polls do not repost identical notifications or repeat log warnings. A failed fetch asks
 * WorkManager to retry, while a missing id fails permanently.
 */
package no.talrebex.jalritia.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import foreground.ForegroundState
import helpers.NotificationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import no.talrebex.jalritia.App
import no.talrebex.jalritia.model.PartialTrip
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripFetchType
import no.talrebex.jalritia.model.TripFetchType.FULL
import no.talrebex.jalritia.model.TripId
import app.session.TripRepository
import app.session.cachedTrip
import app.session.notifyFetchFailed
import app.session.refreshTrip
import app.location.consent.config
import vehicledetails.api
import tripnotifications.TripNotificationCreator
import java.util.concurrent.TimeUnit

/**
 * Background worker that polls the backend for the ongoing trip and updates it.
 */
class TripPollingWorker constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val tripRepository: TripRepository,
    private val tripNotificationCreator: TripNotificationCreator,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Restoring arguments passed with the work request
        val tripIdString = inputData.getString(KEY_TRIP_ID)
        val tripId = tripIdString?.let { TripId(it) }

        // A missing id can never succeed, so the worker fails instead of retrying.
        if (tripId == null) {
            Timber.e(
                IllegalStateException(
                    "Polling trip with null id argument."
                )
            )
            return Result.failure()
        }
        // An absent or unknown value falls back to FULL, e.g. "garbage" makes valueOf throw
        // IllegalArgumentException and yields FULL.
        val fetchType =
            inputData.getString(KEY_TRIP_FETCH_TYPE)?.let { fetchType ->
                try {
                    TripFetchType.valueOf(fetchType)

                } catch (e: IllegalArgumentException) {
                    FULL
                }
            } ?: FULL

        // Repository and network calls run on the IO dispatcher, off the worker's default context.
        return withContext(Dispatchers.IO) { fetchTrip(fetchType, tripId) }
    }

    private suspend fun fetchTrip(fetchType: TripFetchType, tripId: TripId): Result {
        return try {
            val updatedTrip = when (fetchType) {
                FULL -> tripRepository.refreshTrip(tripId)
                else -> {
                    fetchPartialTrip(tripId)
                }
            }
            updateTrip(updatedTrip)
            Result.success()
        } catch (e: Exception) {
            tripRepository.notifyFetchFailed(e)
            Result.retry()
        }
    }

    // Fetches the partial trip and merges it into the cached trip
    private suspend fun fetchPartialTrip(tripId: TripId): Trip {
        val partialTrip: PartialTrip =
            tripRepository.api.getPartialTrip(tripRepository.systemIdRepository.systemId, tripId)
        // A partial response can only be merged into an existing trip, so an empty cache throws
        // and leads to a retry.
        return tripRepository.cachedTrip?.updateTripFromPartial(partialTrip)
            ?: throw IllegalStateException("Can't update trip as cached one is null")
    }

    private suspend fun updateTrip(trip: Trip) {
        // A placeholder for a trip that is not active clears the stored trip and leaves the
        // notifications untouched.
        if (trip.isNonActivePlaceholder) {
            tripRepository.clearTrip()
        } else {
            tripRepository.updateTrip(trip)

            if (trip.isEnded) {
                val notificationManager = tripNotificationCreator.notificationManager
                // Removes the ongoing-trip notification, which is posted under the same id further
                // down.
                notificationManager.cancel(null, -451396949)
                // Resetting lastText makes the next ongoing trip post its first text even if it
                // matches the old one.
                tripNotificationCreator.lastText = null
                val context = tripNotificationCreator.context
                val foregroundStateObserver = (context.applicationContext as App).foregroundStateObserver
                // The ended notification is shown only while the app is in the background.
                if (foregroundStateObserver.stateHolder.state.value == ForegroundState.ON_BACKGROUND) {
                    if (NotificationUtils.isPermissionMissing(context, notificationManager)) {
                        Timber.w("No permission to show ended trip ${trip.id} notification.")
                    } else {
                        val text = tripNotificationCreator.createText(
                            trip,
                            tripNotificationCreator.configProvider.config.gestalt,
                        )
                        val builder = NotificationUtils.createBuilder(
                            tripNotificationCreator.context,
                            "inurba-rouen-trip-important",
                            text.title,
                            text.text,
                            0,
                            true,
                        )
                        builder.setAutoCancel(true)
                        builder.setOnlyAlertOnce(true)
                        // The ended notification dismisses itself after 20 seconds.
                        builder.setTimeoutAfter(TimeUnit.SECONDS.toMillis(20L))
                        val notification = builder.build()
                        Timber.d("Update notification as trip ${trip.id} has ended: ${trip.tripStatus}")
                        notificationManager.notify(-82702510, notification)
                    }
                } else {
                    Timber.d("App is in foreground - ignore displaying important trip notification")
                }
            } else {
                val text = tripNotificationCreator.createText(
                    trip,
                    tripNotificationCreator.configProvider.config.gestalt,
                )
                // Only touch the notification when its text has changed
                if (tripNotificationCreator.lastText != text) {
                    // Recorded before the permission check, so while permission is missing the
                    // same text is not retried until it changes.
                    tripNotificationCreator.lastText = text
                    val context = tripNotificationCreator.context
                    val notificationManager = tripNotificationCreator.notificationManager
                    if (NotificationUtils.isPermissionMissing(context, notificationManager)) {
                        // Warn only once per trip
                        if (tripNotificationCreator.permissionWarningTripId != trip.id) {
                            Timber.w("No permission to show ongoing trip ${trip.id} notification.")
                            tripNotificationCreator.permissionWarningTripId = trip.id
                        }
                    } else {
                        // Clearing the id lets a later loss of permission log its warning again.
                        tripNotificationCreator.permissionWarningTripId = null
                        Timber.d("Updated notification text: $text")
                        // A trip on hold goes to the important channel, and any other status goes
                        // to the ongoing one.
                        val channelId = if (trip.tripStatus == Trip.TripStatus.ON_HOLD) {
                            "inurba-rouen-trip-important"
                        } else {
                            "inurba-rouen-trip-ongoing"
                        }
                        // The important channel gets priority 0 and the ongoing channel -1.
                        val priority = if (channelId == "inurba-rouen-trip-important") 0 else -1
                        val builder = NotificationUtils.createBuilder(
                            tripNotificationCreator.context,
                            channelId,
                            text.title,
                            text.text,
                            priority,
                            false,
                        )
                        builder.setAutoCancel(false)
                        // The chronometer counts up from the trip start; without a startedAt the
                        // notification is posted without one.
                        trip.startedAt?.let { builder.setWhen(it.time) }
                        builder.setShowWhen(true)
                        builder.setUsesChronometer(true)
                        // Without a start time the timestamp and chronometer enabled above are
                        // switched off again.
                        if (trip.startedAt == null) builder.setShowWhen(false).setUsesChronometer(false)
                        val notification = builder.build()
                        notificationManager.notify(-451396949, notification)
                    }
                }
            }
        }
    }

    companion object {
        internal const val KEY_TRIP_ID = "TripId"
        internal const val KEY_TRIP_FETCH_TYPE = "TripFetchType"
    }
}
