package app.main.actions

import no.talrebex.jalritia.ui.main.MainViewModel

/**
 * Applies the push notification setting from [data].
 */
suspend fun updatePushNotifications(viewModel: MainViewModel, data: StartArguments) {
    // Sends unconditionally, unlike syncPushNotifications, with no comparison against the user's
    // current setting.
    viewModel.setPushNotifications(data.areNotificationsEnabled)
}
