package ui.profile.edit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel

/**
 * The save block the profile edit's confirmation dialog launches in the view model's scope.
 */
class ProfileEditConfirmCoroutine(
    private val model: ProfileEditViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.save()
    }
}
