package app.state

import com.apollographql.apollo3.api.Query

typealias WalletTransactionsPage = app.jalritia.state.WalletTransactionsPage

data class PaginatedWalletTransactions(val walletTransactionsPage: WalletTransactionsPage)

/**
 * currentUser is null when nobody is logged in.
 */
data class CurrentUserWallet(val currentUser: PaginatedWalletTransactions?) : Query.Data
