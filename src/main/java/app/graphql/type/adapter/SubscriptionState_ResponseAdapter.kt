package app.graphql.type.adapter

import app.graphql.type.SubscriptionState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SubscriptionState as its raw value; a value the app does not know reads as UNKNOWN__.
 */
object SubscriptionState_ResponseAdapter : Adapter<SubscriptionState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionState {
        val rawValue = reader.nextString()!!
        return SubscriptionState.values().find { it.rawValue == rawValue } ?: SubscriptionState.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionState) {
        writer.value(value.rawValue)
    }
}
