/*
 * Stores the given user through the view model's repository, which sets and persists it.
 */
package app.profile.payments

import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel

suspend fun InvoicesViewModel.loadUserPayments(user: User) {
    userRepository.setUserAndPersist(user)
}
