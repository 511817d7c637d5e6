package app.graphql.adapter

import app.citybike.state.RateTripData
import app.citybike.state.UserRating

object RateTripAdapter: Adapter<RateTripData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateTripData {
		var rateTrip: UserRating? = null
		while(true) {
			reader.selectName(JsonNames.names("rateTrip")).let { 
				if (it == 0) {
					// rateTrip may be JSON null or absent. Either way RateTripData carries null.
					rateTrip = Adapters.nullable(Adapters.obj(UserRatingAdapter, false)).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		return RateTripData(
			rateTrip = rateTrip,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateTripData) {
		writer.name("rateTrip")
		Adapters.nullable(Adapters.obj(UserRatingAdapter, false)).toJson(writer, customScalarAdapters, value.rateTrip)
	}
}
