package app.main.actions

import no.talrebex.jalritia.ui.main.MainViewModel

/**
 * Synchronize push notifications when [enabled] differs from the user's current setting.
 */
suspend fun syncPushNotifications(viewModel: MainViewModel, enabled: Boolean) {
    val user = viewModel.userSessionManager.user
    // With no user the setting is always sent, since there is nothing to compare.
    val shouldSend = user == null || enabled != user.enabledPushNotifications
    if (shouldSend) {
        viewModel.setPushNotifications(enabled)
    }
}
