/*
 * Converts a StartLocation to and from a JSON object with one nullable "address" string, read and
 * written through NullableStringAdapter.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressAdapter2 : Adapter<StartLocation> {
	val RESPONSE_NAMES = listOf("address")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartLocation {
		var address: String? = null

		while (true) {
			// Loops until selectName reports no further listed name, so an absent address simply
			// leaves the result's address null.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}


		return StartLocation(address)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartLocation) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    }
}
