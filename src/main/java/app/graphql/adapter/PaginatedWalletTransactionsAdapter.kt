/*
 * Wraps the required paginatedWalletTransactions field in PaginatedWalletTransactions. The nested
 * object goes to WalletTransactionsPageAdapter wrapped in obj(true), which buffers it so that
 * adapter may rewind. CurrentUserWalletAdapter in turn uses this adapter for its currentUser
 * field.
 */
package app.graphql.adapter

import app.state.PaginatedWalletTransactions
import app.state.WalletTransactionsPage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PaginatedWalletTransactionsAdapter : Adapter<PaginatedWalletTransactions> {
    val RESPONSE_NAMES = listOf("paginatedWalletTransactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedWalletTransactions {
        var walletTransactionsPage: WalletTransactionsPage? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> walletTransactionsPage = WalletTransactionsPageAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No nullable() wraps this field, and a missing key throws NullPointerException here. A
        // currentUser object without paginatedWalletTransactions therefore fails the whole read.
        walletTransactionsPage!!

        return PaginatedWalletTransactions(walletTransactionsPage = walletTransactionsPage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedWalletTransactions) {
        writer.name("paginatedWalletTransactions")
        WalletTransactionsPageAdapter.obj(true).toJson(writer, customScalarAdapters, value.walletTransactionsPage)
    }
}
