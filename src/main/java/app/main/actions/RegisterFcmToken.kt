/*
 * Fetches an FCM token and hands it, with the application context, to the view model's session
 * manager; a null token is skipped and nothing is updated.
 */
package app.main.actions

import android.app.Application
import app.state.FcmTokenSource
import no.talrebex.jalritia.ui.main.MainViewModel

suspend fun registerFcmToken(viewModel: MainViewModel) {
    val fcmToken = FcmTokenSource.fetchToken()
    fcmToken?.let {
        viewModel.userSessionManager.updateFcmToken(viewModel.getApplication<Application>(), it)
    }
}
