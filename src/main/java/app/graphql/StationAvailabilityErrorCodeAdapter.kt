package app.graphql

import app.graphql.type.EndTripErrorCode
import l3.a_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class StationAvailabilityErrorCodeAdapter : a_2<StationAvailabilityError> {
    companion object {
        val responseNames = listOf<String>("stationAvailabilityErrorCode")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): StationAvailabilityError {
            var stationAvailabilityErrorCode: EndTripErrorCode? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> {
                        // A JSON null throws here. A string matching no EndTripErrorCode rawValue
                        // becomes EndTripErrorCode.UNKNOWN__ instead of failing the parse.
                        val rawValue = reader.nextString()!!
                        stationAvailabilityErrorCode = EndTripErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: EndTripErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // This field is required, and the !! throws if stationAvailabilityErrorCode never
            // appeared in the object.
            return StationAvailabilityError(
                    stationAvailabilityErrorCode = stationAvailabilityErrorCode!!
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: StationAvailabilityError) {
            writer.j0("stationAvailabilityErrorCode")
            // Only the rawValue is written, so an UNKNOWN__ code is not written back as the string
            // received.
            writer.v(value.stationAvailabilityErrorCode.rawValue)
        }
    }
}
