/*
 * Reads and writes a SystemAvailabilityError holding a single systemAvailabilityErrorCode.
 * fromJson walks the current object's fields and turns the matching string into the
 * SystemAvailabilityErrorCode constant with that rawValue. toJson writes the constant's rawValue
 * back under the same name.
 */
package app.graphql

import app.graphql.type.SystemAvailabilityErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class SystemAvailabilityErrorCodeAdapter : Adapter<SystemAvailabilityError> {
    companion object {
        val responseNames = listOf<String>("systemAvailabilityErrorCode")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemAvailabilityError {
            var systemAvailabilityErrorCode: SystemAvailabilityErrorCode? = null
            
            // Repeated names overwrite earlier values, so the last occurrence wins.
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> {
                        // A JSON null for the code throws here.
                        val rawValue = reader.nextString()!!
                        // Searches all constants in order; no match yields UNKNOWN__.
                        systemAvailabilityErrorCode = SystemAvailabilityErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: SystemAvailabilityErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // An object without this field makes !! throw.
            return SystemAvailabilityError(
                    systemAvailabilityErrorCode = systemAvailabilityErrorCode!!
                    )
        }
        
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemAvailabilityError) {
            writer.name("systemAvailabilityErrorCode")
            writer.value(value.systemAvailabilityErrorCode.rawValue)
        }
    }
}
