/*
 * Maps an object with the single required key paginatedWalletTransactions, whose value is a
 * WalletTransactionsPage handled by WalletTransactionsPageAdapter. The obj(false) wrapper opens
 * and closes that nested object around the page adapter's fields without buffering it. Writing
 * uses the same wrapper, so the page is nested under the key in both directions.
 */
package app.graphql.adapter

import app.jalritia.state.PaginatedWalletTransactions
import app.jalritia.state.WalletTransactionsPage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PaginatedWalletTransactionsAdapter2 : Adapter<PaginatedWalletTransactions> {
    private val RESPONSE_NAMES = listOf("paginatedWalletTransactions")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaginatedWalletTransactions {


        // Starts null, so a key that never appears can be detected when the result is built.
        var paginatedWalletTransactions: WalletTransactionsPage? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> paginatedWalletTransactions =
                    WalletTransactionsPageAdapter.obj(false)
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No NullableAdapter is involved, so the page is required: if the key never appears, the
        // !! throws NullPointerException instead of returning an empty result.
        return PaginatedWalletTransactions(
            paginatedWalletTransactions = paginatedWalletTransactions!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaginatedWalletTransactions
    ) {
        writer.name("paginatedWalletTransactions")
        WalletTransactionsPageAdapter.obj(false).toJson(
            writer,
            customScalarAdapters,
            value.paginatedWalletTransactions
        )
    }
}
