package no.talrebex.jalritia.model

/** A partner's details for an order: the phone's country code and number, and the date of birth. */
data class BelnoVioInput(
    val phoneCountryCode: Int,
    val phoneNumber: String,
    val dateOfBirth: String,
)
