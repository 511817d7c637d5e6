/*
 * Converts a CheckoutSessionStripe object to CheckoutSessionStripeData and back, carrying only
 * redirectUrl.
 */
package app.graphql.adapter

import app.jalritia.state.CheckoutSessionStripeData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a CheckoutSessionStripe: the page the user is sent to, which is required.
 */
object CheckoutSessionStripeAdapter : Adapter<CheckoutSessionStripeData> {
    private val RESPONSE_NAMES = listOf("redirectUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutSessionStripeData {
        var redirectUrl: String? = null
        // Reads while selectName reports index 0, the only name listed. If redirectUrl appears
        // twice, the later value is kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            redirectUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // redirectUrl!! throws NullPointerException when the object had no redirectUrl.
        return CheckoutSessionStripeData(
            redirectUrl = redirectUrl!!,
        )
    }

    /**
     * Writes the name and value into an object the caller has opened and will close.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckoutSessionStripeData) {
        writer.name("redirectUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
}
