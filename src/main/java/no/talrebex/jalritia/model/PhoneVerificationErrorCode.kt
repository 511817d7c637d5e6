package no.talrebex.jalritia.model

import app.graphql.type.ErrorCode2

enum class PhoneVerificationErrorCode {
    ERR_INVALID_PHONE_NUMBER,
    ERR_IN_USE_PHONE_NUMBER,
    ERR_UNKNOWN_PHONE_NUMBER,
    ERR_PHONE_VERIFICATION_TERMS,
    UNKNOWN;

    companion object {
        /**
         * Matched by the server's raw value; a code the app does not know is UNKNOWN.
         */
        fun fromRemote(errorCode: ErrorCode2): PhoneVerificationErrorCode =
            values().firstOrNull { it.name == errorCode.rawValue } ?: UNKNOWN
    }
}
