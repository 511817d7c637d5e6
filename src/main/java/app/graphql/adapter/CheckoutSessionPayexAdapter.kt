/*
 * Converts a CheckoutSessionPayex object to CheckoutSessionPayexData and back, carrying only
 * redirectUrl.
 */
package app.graphql.adapter

import app.jalritia.state.CheckoutSessionPayexData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a CheckoutSessionPayex: the page the user is sent to, which is required.
 */
object CheckoutSessionPayexAdapter : Adapter<CheckoutSessionPayexData> {
    private val RESPONSE_NAMES = listOf("redirectUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutSessionPayexData {
        var redirectUrl: String? = null
        // The loop stops once selectName no longer reports index 0. A repeated redirectUrl
        // overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            redirectUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // redirectUrl!! throws NullPointerException when the field was absent.
        return CheckoutSessionPayexData(
            redirectUrl = redirectUrl!!,
        )
    }

    /**
     * Only the name and string are written here. The caller opens and closes the surrounding
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckoutSessionPayexData) {
        writer.name("redirectUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
}
