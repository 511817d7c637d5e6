/*
 * Decodes the revokeDiscountCode result object, combining its __typename with subscription-order
 * fragment fields read by SubscriptionOrderFieldsAdapter. A first pass picks out __typename, the
 * reader is rewound, and the fragment adapter reads the same object from the start.
 * RevokeDiscountCodeAdapter wraps this adapter in obj(true), so the rewind has a buffered object
 * to replay.
 */
package app.graphql.adapter

import app.jalritia.state.RevokeDiscountCodeResult
import app.graphql.SubscriptionOrderFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object TypenameVehicleFragmentAdapter: Adapter<RevokeDiscountCodeResult> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeDiscountCodeResult {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fragment fields are read from the start of the same object
        reader.rewind()
        val subscriptionOrderFields = SubscriptionOrderFieldsAdapter.fromJson(reader, customScalarAdapters)

        // The typename check runs after the fragment read, so an object lacking __typename still
        // goes through the fragment adapter before failing with NullPointerException.
        return RevokeDiscountCodeResult(typename!!, subscriptionOrderFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RevokeDiscountCodeResult
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        SubscriptionOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.subscriptionOrderFields)
    }
}
