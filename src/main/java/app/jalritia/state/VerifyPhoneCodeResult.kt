package app.jalritia.state

/**
 * The result of verifying a phone code: the authentication or the error, as the typename says.
 */
data class VerifyPhoneCodeResult(
    val __typename: String,
    val authPayload: AuthPayload?,
    val errorFields: ErrorFields?,
)
