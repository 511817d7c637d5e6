/*
 * Reads and writes the redirectUrl of OnSetupSessionStripe through the companion's static read and
 * write; the abstract class holds nothing else. SetupSessionAdapter calls read after rewinding the
 * reader when __typename matches SetupSessionStripe. It calls write after emitting __typename, so
 * both methods work inside an object shared with __typename.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class StripeSetupSessionAdapter : Adapter<OnSetupSessionStripe> {
    companion object {
        @JvmField
        val fieldNames = listOf("redirectUrl")

        @JvmStatic
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): OnSetupSessionStripe {
            var redirectUrl: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        redirectUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // A missing redirectUrl leaves the variable null, and !! throws NullPointerException.
            // The exception then propagates out of SetupSessionAdapter.read as well.
            return OnSetupSessionStripe(
                redirectUrl = redirectUrl!!,
            )
        }

        @JvmStatic
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnSetupSessionStripe,
        ) {
            writer.name("redirectUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
        }
    }
}
