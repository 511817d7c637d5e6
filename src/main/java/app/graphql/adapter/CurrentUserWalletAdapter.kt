/*
 * Reads the currentUser field into CurrentUserWallet, parsing its object with
 * PaginatedWalletTransactionsAdapter, and writes it back under the same name. The nested object is
 * streamed through obj(false) rather than buffered. Because of nullable(), currentUser may be null
 * or absent, and in either case the wallet holds null.
 */
package app.graphql.adapter

import app.state.CurrentUserWallet
import app.state.PaginatedWalletTransactions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentUserWalletAdapter : Adapter<CurrentUserWallet> {
    val RESPONSE_NAMES = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserWallet {
        var paginatedWalletTransactions: PaginatedWalletTransactions? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> paginatedWalletTransactions = PaginatedWalletTransactionsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The JSON key stays "currentUser" even though the value held is a
        // PaginatedWalletTransactions, so renaming the property must not change the key.
        return CurrentUserWallet(currentUser = paginatedWalletTransactions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserWallet) {
        writer.name("currentUser")
        PaginatedWalletTransactionsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
}
