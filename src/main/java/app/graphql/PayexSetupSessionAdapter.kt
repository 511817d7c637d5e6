/*
 * Reads and writes the single redirectUrl field of PayexSetupSession through the companion's
 * static read and write; the abstract class adds nothing else. SetupSessionAdapter calls read
 * after rewinding the reader when __typename matches SetupSessionPayex. It calls write right after
 * writing __typename, into the same object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class PayexSetupSessionAdapter : Adapter<PayexSetupSession> {
    companion object {
        @JvmField
        val fieldNames = listOf("redirectUrl")
        @JvmStatic
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PayexSetupSession {
            var redirectUrl: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        redirectUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // redirectUrl is required. A missing key leaves the variable null, and !! throws
            // NullPointerException.
            return PayexSetupSession(
                redirectUrl = redirectUrl!!,
            )
        }

        @JvmStatic
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PayexSetupSession,
        ) {
            writer.name("redirectUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
        }
    }
}
