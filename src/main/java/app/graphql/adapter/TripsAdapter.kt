/*
 * Converts the trips payload between JSON and TripsData, an optional list of optional trips whose
 * items go through TripItemAdapter.
 */
package app.graphql.adapter

import app.jalritia.state.RemoteTripSuccess
import app.jalritia.state.TripsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TripsAdapter: Adapter<TripsData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripsData {
		var trips: List<RemoteTripSuccess?>? = null
		while(true) {
			reader.selectName(listOf("trips")).let { 
				if (it == 0) {
					// The outer nullable allows a null trips value, list() reads the array, the
					// inner nullable allows null items, and obj(true) buffers each item object
					// before TripItemAdapter reads it.
					trips = TripItemAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// A missing or null trips key yields null rather than an empty list.
		return TripsData(
			trips = trips,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripsData) {
		writer.name("trips")
		TripItemAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.trips)
	}
}
