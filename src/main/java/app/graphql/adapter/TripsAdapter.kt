package app.graphql.adapter

import app.jalritia.state.RemoteTripSuccess
import app.citybike.state.TripsData

object TripsAdapter: Adapter<TripsData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripsData {
		var trips: List<RemoteTripSuccess?>? = null
		while(true) {
			reader.selectName(JsonNames.names("trips")).let { 
				if (it == 0) {
					// Null is allowed at two levels: trips itself and each item. For example, [t1,
					// null] gives two entries with the second null.
					trips = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TripItemAdapter, false)))).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		return TripsData(
			trips = trips,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripsData) {
		writer.name("trips")
		Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TripItemAdapter, false)))).toJson(writer, customScalarAdapters, value.trips)
	}
}
