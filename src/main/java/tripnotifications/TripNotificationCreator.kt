package tripnotifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.jalritia.state.ResourcesProvider
import app.session.SystemMetadataRepository
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.Gestalt.TranslationId
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId

/** A trip notification's title and the line under it. */
data class TripNotificationText(val title: String, val text: String)

/**
 * The texts of the trip notifications (posted on the trip channels App creates) and what was
 * posted last.
 */
class TripNotificationCreator(
    val context: Context,
    val configProvider: SystemMetadataRepository
) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /** The text last posted for the ongoing trip; null once a trip has ended. */
    var lastText: TripNotificationText? = null

    /** The trip last warned about for missing notification permission. */
    var permissionWarningTripId: TripId? = null

    /** The text for trip in its status, worded for the system's kind of vehicle. */
    fun createText(trip: Trip, gestalt: Gestalt): TripNotificationText {
        val resources = ResourcesProvider(context)
        return when {
            trip.isEnded -> TripNotificationText(
                gestalt.form(resources, TranslationId.TRIP_VEHICLE_RETURNED),
                context.getString(R.string.trip_notification_ended_text)
            )
            trip.tripStatus == Trip.TripStatus.ON_HOLD -> TripNotificationText(
                context.getString(R.string.pause_ongoing_title),
                context.getString(R.string.pause_ongoing_message)
            )
            else -> TripNotificationText(
                gestalt.form(resources, TranslationId.TRIP_YOU_HAVE_A_VEHICLE),
                gestalt.form(resources, TranslationId.TRIP_RIDING_FOR_SOME_TIME)
            )
        }
    }
}
