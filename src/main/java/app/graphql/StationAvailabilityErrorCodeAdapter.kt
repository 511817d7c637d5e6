/*
 * Reads and writes a StationAvailabilityError, whose stationAvailabilityErrorCode field is an
 * EndTripErrorCode constant. fromJson matches the JSON string against each constant's rawValue.
 * toJson writes that rawValue back under the same field name inside the object that is already
 * open.
 */
package app.graphql

import app.graphql.type.EndTripErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class StationAvailabilityErrorCodeAdapter : Adapter<StationAvailabilityError> {
    companion object {
        val responseNames = listOf<String>("stationAvailabilityErrorCode")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StationAvailabilityError {
            // Holds an EndTripErrorCode and stays null until the field is read.
            var stationAvailabilityErrorCode: EndTripErrorCode? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> {
                        val rawValue = reader.nextString()!!
                        // Unknown strings become EndTripErrorCode.UNKNOWN__; a null value throws
                        // at nextString()!!.
                        stationAvailabilityErrorCode = EndTripErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: EndTripErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // A missing field makes !! throw here.
            return StationAvailabilityError(
                    stationAvailabilityErrorCode = stationAvailabilityErrorCode!!
                    )
        }
        
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StationAvailabilityError) {
            writer.name("stationAvailabilityErrorCode")
            writer.value(value.stationAvailabilityErrorCode.rawValue)
        }
    }
}
