/*
 * Maps an object holding the required boolean requestEmailConfirmation to
 * RequestEmailConfirmation, and writes it back under the same key.
 */
package app.graphql.adapter

import app.jalritia.state.RequestEmailConfirmation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RequestEmailConfirmationAdapter : Adapter<RequestEmailConfirmation> {
    private val RESPONSE_NAMES = listOf("requestEmailConfirmation")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RequestEmailConfirmation {


        // Null until the key is seen; a duplicate key overwrites the earlier value.
        var requestEmailConfirmation: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> requestEmailConfirmation = BooleanAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        // The value is passed positionally; if the key never appeared, the !! throws
        // NullPointerException rather than falling back to false.
        return RequestEmailConfirmation(
            requestEmailConfirmation!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RequestEmailConfirmation
    ) {
        // Writes only the key and value, leaving the surrounding braces to the caller.
        writer.name("requestEmailConfirmation")
        BooleanAdapter.toJson(
            writer,
            customScalarAdapters,
            value.requestEmailConfirmation
        )
    }
}
