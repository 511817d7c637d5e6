package push

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Injected into App; push messages themselves arrive through UrbanFirebaseMessagingService. Knows
 * whether the rider lets the app notify (Android's notification settings of the app), which the
 * main screen sends to the server (syncPushNotifications) and the notifications screen shows.
 */
class PushManager(private val context: Context) {
    val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Android's notification settings of this app, where the rider turns them on or off. */
    fun settingsIntent(): Intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
