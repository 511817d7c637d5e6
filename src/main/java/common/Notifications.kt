package common

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.splash.SplashActivity

/**
 * A notification on [channelId] showing [text] under [title]; with [openApp] a tap opens the app
 * at its launcher screen.
 */
fun createNotificationBuilder(
    context: Context,
    channelId: String,
    title: String?,
    text: String,
    priority: Int,
    openApp: Boolean
): NotificationCompat.Builder {
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_info_circle)
        .setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setPriority(priority)
    if (openApp) {
        val intent = Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
    }
    return builder
}

/** True when notifications are off for the app or, from Android 13, the permission is not granted. */
fun isNotificationPermissionDenied(context: Context, notificationManager: NotificationManagerCompat): Boolean =
    !notificationManager.areNotificationsEnabled() ||
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
