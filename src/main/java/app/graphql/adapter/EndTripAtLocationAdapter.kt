/*
 * Converts the endTripAtLocation payload between JSON and EndTripAtLocationData, delegating the
 * nested result object to TripResultAdapter in both directions.
 */
package app.graphql.adapter

import app.jalritia.state.EndTripAtLocationData
import app.jalritia.state.RemoteEndTripAtLocationResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object EndTripAtLocationAdapter: Adapter<EndTripAtLocationData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndTripAtLocationData {
		var endTripAtLocation: RemoteEndTripAtLocationResponse? = null
		while(true) {
			// Unlisted keys are skipped; the loop stops when selectName no longer finds
			// endTripAtLocation.
			reader.selectName(listOf("endTripAtLocation")).let { 
				if (it == 0) {
					// Buffering through obj(true) is required because TripResultAdapter rewinds
					// the reader once for each of its three possible types.
					endTripAtLocation = TripResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// A payload without endTripAtLocation throws NullPointerException at the !! below.
		return EndTripAtLocationData(
			endTripAtLocation = endTripAtLocation!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndTripAtLocationData) {
		writer.name("endTripAtLocation")
		TripResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.endTripAtLocation)
	}
}
