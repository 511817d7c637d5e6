/*
 * Converts a detached partner account, which holds one PartnerId2 enum value, between its JSON
 * string form and the model.
 */
package app.graphql.adapter

import app.graphql.type.PartnerId2
import app.jalritia.state.OnPartnerAccountDetached
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a detached partner account: the id of the partner, which is required.
 */
object OnPartnerAccountDetachedAdapter : Adapter<OnPartnerAccountDetached> {
    private val RESPONSE_NAMES = listOf("partnerId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPartnerAccountDetached {
        var partnerId: PartnerId2? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The raw string is required, so a null result fails at this !!.
            val rawValue = reader.nextString()!!
            // Any string that equals no known rawValue becomes UNKNOWN__ instead of failing the
            // read.
            partnerId = PartnerId2.values().find { it.rawValue == rawValue } ?: PartnerId2.UNKNOWN__
        }
        // Throws if partnerId was absent.
        return OnPartnerAccountDetached(partnerId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPartnerAccountDetached) {
        writer.name("partnerId")
        // The enum goes out as its rawValue, the same string that fromJson matches against.
        writer.value(value.partnerId.rawValue)
    }
}
