/*
 * Reads and writes the fields of two fragments that sit inside an already opened union object.
 * SubscriptionOrderErrorAdapter itself neither opens nor closes an object, so the caller must
 * position the reader or writer. It handles message and description, and two extensions expose
 * OrderAdapter's readOrder and writeOrder under the names readFrom and writeTo.
 */
package app.graphql.adapter

import app.state.Order
import app.state.SubscriptionOrderError
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The SubscriptionOrderError fragment's fields, read from and written into its union's object. */
internal object SubscriptionOrderErrorAdapter {
    val RESPONSE_NAMES = listOf("message", "description")

    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOrderError {
        var message: String? = null
        var description: String? = null
        // The loop ends at the first selectName result that is neither 0 nor 1, that is, once no
        // listed name is left.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // message is required, so a missing one throws at !!. A missing description simply stays
        // null.
        return SubscriptionOrderError(message = message!!, description = description)
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOrderError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}

/** The order fragment's reader under the name OrderResultAdapter calls. */
internal fun OrderAdapter.Companion.readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order =
    readOrder(reader, customScalarAdapters)

/**
 * Writes the order through writeOrder, mirroring the readFrom extension above.
 */
internal fun OrderAdapter.Companion.writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Order) =
    writeOrder(writer, customScalarAdapters, value)
