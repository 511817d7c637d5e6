/*
 * Maps a response whose currentUser key holds a nullable object read and written by
 * PaginatedWalletTransactionsAdapter2, so its type here is PaginatedWalletTransactions.
 * NullableAdapter passes a JSON null through as null before the obj(false) wrapper opens any
 * object.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentUserWalletResponse
import app.jalritia.state.PaginatedWalletTransactions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CurrentUserWalletAdapter2 : Adapter<CurrentUserWalletResponse> {
    private val RESPONSE_NAMES = listOf("currentUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUserWalletResponse {


        // Remains null if currentUser is missing, so the result cannot tell a missing key from an
        // explicit null.
        var currentUser: PaginatedWalletTransactions? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentUser =
                    NullableAdapter(PaginatedWalletTransactionsAdapter2.obj(false))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CurrentUserWalletResponse(
            currentUser = currentUser,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserWalletResponse
    ) {
        // The key is always emitted, and a null value becomes JSON null.
        writer.name("currentUser")
        NullableAdapter(PaginatedWalletTransactionsAdapter2.obj(false))
            .toJson(writer, customScalarAdapters, value.currentUser)
    }
}
