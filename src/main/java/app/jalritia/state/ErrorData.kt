package app.jalritia.state

import app.graphql.type.ErrorCode3

/**
 * An error's code and message.
 */
data class ErrorData(
    val errorCode: ErrorCode3,
    val message: String,
)
