package app.jalritia.state

import app.graphql.type.DetachPartnerErrorCode

/**
 * A detachPartnerAccount error: its message and code.
 */
data class RemoteDetachPartnerError(
    val message: String,
    val errorCode: DetachPartnerErrorCode,
)
