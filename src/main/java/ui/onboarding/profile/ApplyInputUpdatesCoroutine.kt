/*
 * Folds the answers gathered during profile onboarding into a user and saves it once. For each
 * item in answeredItems, the matching inputUpdates entry is cast to its update type and copied
 * into an accumulating User, which goes to updateUser after the loop; items outside the five
 * handled cases change nothing.
 */
package ui.onboarding.profile

import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import no.talrebex.jalritia.model.User

/**
 * Applies the collected input updates to [user] and saves the updated user.
 *
 * This function is suspended, and should only be used in a coroutine scope.
 */
suspend fun OnboardingProfileDataViewModel.applyInputUpdates(user: User) {
    var updatedUser = user

    // Each answered item needs an inputUpdates entry of its matching type; a missing entry or one
    // of another type makes the cast throw, and nothing is saved.
    answeredItems.forEach { item ->
        when (item) {
            DataInputItem.NAME ->
                updatedUser = updatedUser.copy(name = (inputUpdates[item] as NameInputUpdate).name)
            DataInputItem.EMAIL -> {
                val update = inputUpdates[item] as EmailInputUpdate
                // An empty address saves email as null and turns both consents off, so a cleared
                // email never keeps earlier agreements; e.g. email "" with both flags true in the
                // update still stores false, false.
                updatedUser = if (update.email.isNotEmpty()) {
                    updatedUser.copy(
                        email = update.email,
                        agreedToReceiveEmail = update.mayReceiveMessagesFromApp,
                        agreedToReceiveExternalPromotions = update.mayReceiveMessagesFromPartners
                    )
                } else {
                    updatedUser.copy(
                        email = null,
                        agreedToReceiveEmail = false,
                        agreedToReceiveExternalPromotions = false
                    )
                }
            }
            DataInputItem.BIRTH_YEAR ->
                updatedUser = updatedUser.copy(
                    yearOfBirth = (inputUpdates[item] as BirthYearInputUpdate).birthYear
                )
            DataInputItem.GENDER ->
                updatedUser = updatedUser.copy(gender = (inputUpdates[item] as GenderInputUpdate).gender)
            DataInputItem.POSTAL_CODE ->
                updatedUser = updatedUser.copy(
                    postalCode = (inputUpdates[item] as PostalCodeInputUpdate).postalCode
                )
            else -> {}
        }
    }

    updateUser(updatedUser)
}
