package app.jalritia.state

import app.graphql.UserFields
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

/**
 * A page of wallet transactions as plain JSON values (pageInfo, items), which the app maps itself.
 */
data class WalletTransactionsPage(val map: Map<String, Any?>)

data class PaginatedWalletTransactions(val paginatedWalletTransactions: WalletTransactionsPage)

/**
 * currentUser is null when nobody is logged in.
 */
data class CurrentUserWalletResponse(val currentUser: PaginatedWalletTransactions?) : Query.Data

data class RemovePaymentMethodResult(val __typename: String)

data class RemovePaymentMethodData(val removePaymentMethod: RemovePaymentMethodResult) : Mutation.Data

/**
 * The current user's fields.
 */
data class CurrentUser2(val user: UserFields)

/**
 * currentUser is null when nobody is logged in.
 */
data class CurrentUserData(val currentUser: CurrentUser2?) : Query.Data
