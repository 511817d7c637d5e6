/*
 * Both helpers forward unchanged to the notification functions in common, so the trip
 * notifications reach them through this one object.
 */
package helpers

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import common.createNotificationBuilder
import common.isNotificationPermissionDenied

/** The notification helpers the trip notifications use. */
object NotificationUtils {
    /**
     * Either the app-wide notification switch or the runtime permission can block a notification,
     * so check this before posting.
     */
    fun isPermissionMissing(context: Context, notificationManager: NotificationManagerCompat): Boolean =
        isNotificationPermissionDenied(context, notificationManager)

    /**
     * With openApp true, a tap on the notification starts SplashActivity in a new task.
     */
    fun createBuilder(
        context: Context,
        channelId: String,
        title: String?,
        text: String,
        priority: Int,
        openApp: Boolean
    ): NotificationCompat.Builder = createNotificationBuilder(context, channelId, title, text, priority, openApp)
}
