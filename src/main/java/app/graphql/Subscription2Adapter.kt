/*
 * Converts a subscription object to Subscription2 and back. It pairs the object's __typename with
 * the fragment that SubscriptionAdapter reads from the same object. Reading rewinds between the
 * two, and writing puts both into the object the caller has opened.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the subscription of a ChargeCompletedSubscription: __typename, then subscriptionFields from
 * the same object.
 */
object Subscription2Adapter : Adapter<Subscription2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subscription2 {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The typename loop has read to the end of the object. Rewinding lets SubscriptionAdapter
        // see every field from the start.
        reader.rewind()
        val subscriptionFields = SubscriptionAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException when __typename was not present.
        return Subscription2(
            __typename = typename!!,
            subscriptionFields = subscriptionFields,
        )
    }

    /**
     * SubscriptionAdapter writes its fields after __typename without opening a new object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subscription2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SubscriptionAdapter.toJson(writer, customScalarAdapters, value.subscriptionFields)
    }
}
