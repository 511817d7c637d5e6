/*
 * Phone-verification error branch: a typed ErrorCode2 plus a non-null message.
 */
package app.jalritia.state

import app.graphql.type.ErrorCode2

data class OnPhoneVerificationError(
    val errorCode: ErrorCode2,
    val message: String
)
