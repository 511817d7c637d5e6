package app.jalritia.state

import app.graphql.type.ErrorCode2

/**
 * A phone verification error: its code and message.
 */
data class ErrorFields(
    val errorCode: ErrorCode2,
    val message: String,
)
