/*
 * Reads and writes a SmartStationError holding one smartStationErrorCode, converting between the
 * JSON string and the SmartStationErrorCode constant whose rawValue matches it. Both directions
 * work on fields inside an object that the caller has already opened.
 */
package app.graphql

import app.graphql.type.SmartStationErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class SmartStationErrorCodeAdapter : Adapter<SmartStationError> {
    companion object {
        val responseNames = listOf<String>("smartStationErrorCode")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartStationError {
            var smartStationErrorCode: SmartStationErrorCode? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> {
                        // nextString()!! throws on a JSON null.
                        val rawValue = reader.nextString()!!
                        // A string with no matching rawValue maps to UNKNOWN__ rather than
                        // throwing.
                        smartStationErrorCode = SmartStationErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: SmartStationErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // If the field never appeared, !! throws here.
            return SmartStationError(
                    smartStationErrorCode = smartStationErrorCode!!
                    )
        }
        
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartStationError) {
            writer.name("smartStationErrorCode")
            writer.value(value.smartStationErrorCode.rawValue)
        }
    }
}
