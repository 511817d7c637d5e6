/*
 * Reads and writes PartnerFields, mapping the id between its raw string in JSON and a PartnerId
 * constant. fromJson collects id and name from the current object in any order and then builds the
 * object. toJson writes both names and values into an object that is already open.
 */
package app.graphql

import app.graphql.type.PartnerId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class PartnerFieldsAdapter : Adapter<PartnerFields> {
    companion object {
        val responseNames = listOf<String>("id", "name")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerFields {
            var id: PartnerId? = null
            var name: String? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> {
                        // A JSON null for id throws here rather than becoming null.
                        val rawValue = reader.nextString()!!
                        // An id string that matches no constant's rawValue becomes UNKNOWN__
                        // instead of failing.
                        id = PartnerId.values().find {
                            it.rawValue == rawValue
                            } ?: PartnerId.UNKNOWN__
                    }
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both values are required: a missing id or name makes !! throw.
            return PartnerFields(
                    id = id!!,
                    name = name!!
                    )
        }
        
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerFields) {
            writer.name("id")
            // Writes rawValue, so a value read as UNKNOWN__ goes out as that constant's rawValue,
            // not the string that was received.
            writer.value(value.id.rawValue)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
