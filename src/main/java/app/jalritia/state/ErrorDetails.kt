package app.jalritia.state

import app.graphql.type.ErrorCode

/**
 * An error's message and code.
 */
data class ErrorDetails(
    val message: String,
    val errorCode: ErrorCode,
)
