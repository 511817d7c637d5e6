package app.jalritia.state

import app.graphql.type.AccountErrorCode

/**
 * An attachPartnerAccount error: its message and code.
 */
data class AccountError(
    val message: String,
    val errorCode: AccountErrorCode,
)
