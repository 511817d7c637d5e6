package ui.onboarding.profile

import no.talrebex.jalritia.model.MemberGender

/**
 * What a profile step has typed or picked so far; only a valid update lets the step be answered.
 */
sealed class InputUpdate {
    abstract val isValid: Boolean
}

data class NameInputUpdate(override val isValid: Boolean, val name: String) : InputUpdate()

data class EmailInputUpdate(
    override val isValid: Boolean,
    val isNewOrUpdatedEmailAddress: Boolean,
    val email: String,
    val mayReceiveMessagesFromApp: Boolean,
    val mayReceiveMessagesFromPartners: Boolean
) : InputUpdate()

data class BirthYearInputUpdate(override val isValid: Boolean, val birthYear: String) : InputUpdate()

data class GenderInputUpdate(override val isValid: Boolean, val gender: MemberGender) : InputUpdate()

data class PostalCodeInputUpdate(override val isValid: Boolean, val postalCode: String) : InputUpdate()
