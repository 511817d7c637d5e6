/*
 * Exception carrying the server's error code when detaching a partner account fails.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RemoteDetachPartnerError

import app.graphql.type.DetachPartnerErrorCode

class DetachPartnerAccountServerError(
    message: String,
    val errorCode: DetachPartnerErrorCode,
) : RuntimeException(message) {

    companion object {

        /**
         * Copies the remote error's message and code unchanged.
         */
        fun from(error: RemoteDetachPartnerError): DetachPartnerAccountServerError = DetachPartnerAccountServerError(error.message, error.errorCode)
    }
}
