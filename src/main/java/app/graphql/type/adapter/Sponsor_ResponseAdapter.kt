package app.graphql.type.adapter

import app.graphql.type.Sponsor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Sponsor as its raw value; a value the app does not know reads as UNKNOWN__.
 */
object Sponsor_ResponseAdapter : Adapter<Sponsor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sponsor {
        val rawValue = reader.nextString()!!
        return Sponsor.values().find { it.rawValue == rawValue } ?: Sponsor.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sponsor) {
        writer.value(value.rawValue)
    }
}
