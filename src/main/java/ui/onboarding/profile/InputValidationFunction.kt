/*
 * Acts as a change callback that takes one untyped value, with kind choosing how the value is
 * read. Every branch reads the model's current emailInputUpdate, or a blank one with an empty
 * email and all flags false when none exists yet. It copies in only the fields that branch owns
 * and writes the update back, so changes made through the other kinds survive. The email branch
 * also sets the enabled and checked state of the two message checkboxes from the validation
 * result, and every branch refreshes isNewOrUpdatedEmailAddress from the model.
 */
package ui.onboarding.profile

import android.util.Patterns
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel

/**
 * Change listener for the email input of [OnboardingProfileEmailViewModel].
 *
 * With [kind] 0 the value is the typed email address, which is validated; with [kind] 1 it is the
 * choice to receive messages from the app, otherwise the choice to receive messages from partners.
 * Each change is written to the model's email input update.
 */
class InputValidationFunction(
    private val model: OnboardingProfileEmailViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        // Any kind other than 0 or 1, such as 2 or -1, is treated as the partner choice.
        when (kind) {
            0 -> {
                // The value must be a String here and a Boolean in the other branches, otherwise
                // the cast throws.
                val email = it as String
                val validEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()

                // A valid address only enables the checkboxes and leaves their checked state
                // alone; an invalid one such as "name@" also unchecks both, so the choices must be
                // made again once the address is valid.
                if (validEmail) {
                    model.appMessagesEnabled.value = true
                    model.partnerMessagesEnabled.value = true
                } else {
                    model.appMessagesEnabled.value = false
                    model.partnerMessagesEnabled.value = false
                    model.appMessagesChecked.value = false
                    model.partnerMessagesChecked.value = false
                }

                val isNewOrUpdatedEmailAddress = model.isNewOrUpdatedEmailAddress()
                // On the first change there is no update yet, so the blank default supplies false
                // for both message flags, which the copy below keeps.
                val update = model.emailInputUpdate.value
                    ?: EmailInputUpdate(
                        isValid = false,
                        isNewOrUpdatedEmailAddress = false,
                        email = "",
                        mayReceiveMessagesFromApp = false,
                        mayReceiveMessagesFromPartners = false
                    )

                model.emailInputUpdate.value = update.copy(
                    isValid = validEmail,
                    isNewOrUpdatedEmailAddress = isNewOrUpdatedEmailAddress,
                    email = email
                )
            }

            1 -> {
                val checked = it as Boolean
                val update = model.emailInputUpdate.value
                    ?: EmailInputUpdate(
                        isValid = false,
                        isNewOrUpdatedEmailAddress = false,
                        email = "",
                        mayReceiveMessagesFromApp = false,
                        mayReceiveMessagesFromPartners = false
                    )

                model.emailInputUpdate.value = update.copy(
                    isNewOrUpdatedEmailAddress = model.isNewOrUpdatedEmailAddress(),
                    mayReceiveMessagesFromApp = checked
                )
            }

            else -> {
                val checked = it as Boolean
                val update = model.emailInputUpdate.value
                    ?: EmailInputUpdate(
                        isValid = false,
                        isNewOrUpdatedEmailAddress = false,
                        email = "",
                        mayReceiveMessagesFromApp = false,
                        mayReceiveMessagesFromPartners = false
                    )

                model.emailInputUpdate.value = update.copy(
                    isNewOrUpdatedEmailAddress = model.isNewOrUpdatedEmailAddress(),
                    mayReceiveMessagesFromPartners = checked
                )
            }
        }
    }
}
