package app.main.actions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import no.talrebex.jalritia.App
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.main.MainViewModel

/**
 * The main screen's push setup: at its start it hands the device's push token to the server
 * (registerFcmToken) and sends whether the rider lets the app notify (updatePushNotifications);
 * each time the rider comes back to it, a changed setting is sent (syncPushNotifications), so the
 * server's user follows Android's notification settings.
 */
class PushSettingsObserver(private val activity: MainActivity, private val viewModel: MainViewModel) : DefaultLifecycleObserver {
    private val pushManager get() = (activity.application as App).pushManager

    /** The start's hand-over; a sync waits for it, so the two don't send the setting side by side. */
    private var start: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        val needsPermission = Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        val arguments = StartArguments(pushManager.areNotificationsEnabled, needsPermission,
            needsPermission && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS))
        start = viewModel.viewModelScope.launch {
            registerFcmToken(viewModel)
            updatePushNotifications(viewModel, arguments)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val enabled = pushManager.areNotificationsEnabled
        viewModel.viewModelScope.launch {
            start?.join()
            syncPushNotifications(viewModel, enabled)
        }
    }
}
