package no.talrebex.jalritia.model

/**
 * The platform turned a phone verification down for errorCode.
 */
class PhoneVerificationError(val errorCode: PhoneVerificationErrorCode) : RuntimeException(errorCode.name)
