package app.jalritia.state

/**
 * The result of attaching a partner account: the attached BelnoVioCard or the error, as the typename says.
 */
data class PartnerAccountResult(
    val typename: String,
    val partnerIdentity: PartnerIdentity?,
    val accountError: AccountError?,
)
