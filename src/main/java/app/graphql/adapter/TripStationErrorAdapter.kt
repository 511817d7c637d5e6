/*
 * Reads and writes OnTripStationAvailabilityError, whose only field is an EndTripErrorCode carried
 * as its raw string.
 */
package app.graphql.adapter

import app.jalritia.state.OnTripStationAvailabilityError
import app.graphql.type.EndTripErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class TripStationErrorAdapter: Adapter<OnTripStationAvailabilityError> {
	companion object {
		fun readTripStationError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTripStationAvailabilityError {
			var errorCode: EndTripErrorCode? = null
			while(true) {
				reader.selectName(listOf("errorCode")).let { 
					if (it == 0) {
						// A JSON null errorCode makes nextString()!! throw.
						val __errorCode = reader.nextString()!!
						// A string with no matching rawValue maps to UNKNOWN__ rather than
						// failing.
						errorCode = EndTripErrorCode.entries.firstOrNull { it.rawValue == __errorCode } ?: EndTripErrorCode.UNKNOWN__
					} else break
				}
			}
			// A missing errorCode throws NullPointerException here; the value is passed by
			// position.
			return OnTripStationAvailabilityError(
				errorCode!!,
			)
		}
		
		fun writeTripStationError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTripStationAvailabilityError) {writer.name("errorCode")
			// Written as rawValue, the same string form that the read side matches.
			writer.value(value.errorCode.rawValue)
		}
	}
}
