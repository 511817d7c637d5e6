/*
 * Suspend block that saves the given user through the orders view model's user repository, using
 * the imported updateUser extension.
 */
package app.profile.payments

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel
import no.talrebex.jalritia.ui.profile.payments.updateUser

class UpdateUserContinuation(
    private val model: OrdersInfoViewModel,
    private val user: User
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.userRepository.updateUser(user)
    }
}
