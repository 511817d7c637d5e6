package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.ProfileViewModel

/**
 * The log-out block the confirmation dialog launches in the view model's scope.
 */
class LogOutCoroutine(
    private val model: ProfileViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.logOut()
    }
}
