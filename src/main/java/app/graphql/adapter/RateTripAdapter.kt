/*
 * Converts the rateTrip payload between JSON and RateTripData, reading an optional UserRating
 * object through UserRatingAdapter and writing it back under the same key.
 */
package app.graphql.adapter

import app.jalritia.state.RateTripData
import app.jalritia.state.UserRating
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RateTripAdapter: Adapter<RateTripData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateTripData {
		var rateTrip: UserRating? = null
		while(true) {
			reader.selectName(listOf("rateTrip")).let { 
				if (it == 0) {
					// obj(false) reads without buffering, which is enough because
					// UserRatingAdapter reads in one pass; nullable() turns a JSON null into null.
					rateTrip = UserRatingAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// A missing rateTrip is not an error here: it stays null.
		return RateTripData(
			rateTrip = rateTrip,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateTripData) {
		writer.name("rateTrip")
		UserRatingAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.rateTrip)
	}
}
