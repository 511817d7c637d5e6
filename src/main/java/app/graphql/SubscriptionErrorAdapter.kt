/*
 * Reads and writes an OnTripSubscriptionError from the subscriptionErrorCode and subscriptionId
 * fields. fromJson loops over the current object's fields, filling each local as its name comes
 * up, and then requires both. toJson writes the code's rawValue and the id string into an object
 * the caller has already opened.
 */
package app.graphql

import app.graphql.type.SubscriptionErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class SubscriptionErrorAdapter : Adapter<OnTripSubscriptionError> {
    companion object {
        val responseNames = listOf<String>("subscriptionErrorCode", "subscriptionId")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTripSubscriptionError {
            var subscriptionErrorCode: SubscriptionErrorCode? = null
            var subscriptionId: String? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> {
                        val rawValue = reader.nextString()!!
                        // Codes with no matching rawValue become UNKNOWN__, so only a missing or
                        // null code fails.
                        subscriptionErrorCode = SubscriptionErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: SubscriptionErrorCode.UNKNOWN__
                    }
                    // StringAdapter is non-nullable, so a JSON null here fails rather than leaving
                    // subscriptionId null.
                    1 -> subscriptionId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both values are required: if either one is absent, !! throws.
            return OnTripSubscriptionError(
                    subscriptionErrorCode = subscriptionErrorCode!!,
                    subscriptionId = subscriptionId!!
                    )
        }
        
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTripSubscriptionError) {
            writer.name("subscriptionErrorCode")
            writer.value(value.subscriptionErrorCode.rawValue)
            writer.name("subscriptionId")
            StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
        }
    }
}
