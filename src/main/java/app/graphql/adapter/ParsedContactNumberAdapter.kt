/*
 * Converts a parsed contact number between JSON and ParsedContactNumber. Its only selected field
 * is the required formattedNumber string, and fromJson and toJson use that same single field name.
 */
package app.graphql.adapter

import app.jalritia.state.ParsedContactNumber
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a system's parsed contact number; its formatted form is required.
 */
object ParsedContactNumberAdapter : Adapter<ParsedContactNumber> {
    private val RESPONSE_NAMES = listOf("formattedNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParsedContactNumber {
        var formattedNumber: String? = null
        // The loop stops at the first selectName result other than 0, and a repeated field keeps
        // the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            formattedNumber = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // formattedNumber!! throws when the field was not present.
        return ParsedContactNumber(
            formattedNumber = formattedNumber!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParsedContactNumber) {
        writer.name("formattedNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.formattedNumber)
    }
}
