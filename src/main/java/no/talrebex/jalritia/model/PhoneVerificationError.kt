package no.talrebex.jalritia.model

/**
 * The server refused to send a verification code to the phone number.
 */
class PhoneVerificationError(
    val errorCode: PhoneVerificationErrorCode
) : RuntimeException(errorCode.name)
