package no.talrebex.jalritia.model

import app.graphql.type.ErrorCode2

/**
 * Why the platform turned a phone verification down, for the codes the app tells apart.
 */
enum class PhoneVerificationErrorCode {
    ERR_INVALID_PHONE_NUMBER,
    ERR_IN_USE_PHONE_NUMBER,
    ERR_UNKNOWN_PHONE_NUMBER,
    ERR_PHONE_VERIFICATION_TERMS,
    UNKNOWN;

    companion object {
        /**
         * Matched by name; any other remote code is UNKNOWN.
         */
        fun fromRemote(remote: ErrorCode2): PhoneVerificationErrorCode =
            entries.firstOrNull { it.name == remote.rawValue } ?: UNKNOWN
    }
}
