package app.graphql.adapter

import app.citybike.state.EndTripAtLocationData
import app.jalritia.state.RemoteEndTripAtLocationResponse

object EndTripAtLocationAdapter: Adapter<EndTripAtLocationData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndTripAtLocationData {
		var endTripAtLocation: RemoteEndTripAtLocationResponse? = null
		while(true) {
			reader.selectName(JsonNames.names("endTripAtLocation")).let { 
				if (it == 0) {
					// The true flag buffers the object, so TripResultAdapter can rewind the reader
					// once for each matching branch.
					endTripAtLocation = Adapters.obj(TripResultAdapter, true).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// endTripAtLocation is required, so an absent field throws NullPointerException here.
		return EndTripAtLocationData(
			endTripAtLocation = endTripAtLocation!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndTripAtLocationData) {
		writer.name("endTripAtLocation")
		Adapters.obj(TripResultAdapter, true).toJson(writer, customScalarAdapters, value.endTripAtLocation)
	}
}
