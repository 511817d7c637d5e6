/*
 * Reads and writes a RemoteTripSuccess as its __typename plus trip fields from the same JSON
 * object, for TripResultAdapter's Trip case. Reading takes two passes over one object, so the
 * reader must be rewindable.
 */
package app.graphql.adapter

import app.jalritia.state.RemoteTripSuccess
import app.graphql.TripAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class TripAdapter: Adapter<RemoteTripSuccess> {
	companion object {
		fun readTrip(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteTripSuccess {
			var typename: String? = null
			// The loop skips every key except __typename and ends at the end of the object.
			while(true) {
				reader.selectName(listOf("__typename")).let { 
					if (it == 0) {
						typename = StringAdapter.fromJson(reader, customScalarAdapters)
					} else break
				}
			}
			// Rewinding lets TripAdapter2.read see the whole object, including the keys the
			// typename pass skipped.
			reader.rewind()
			val tripFields = TripAdapter2.read(reader, customScalarAdapters)
			// typename!! throws when the object lacks __typename.
			return RemoteTripSuccess(
				__typename = typename!!,
				tripFields = tripFields,
			)
		}
		
		/**
		 * Writes into the object the caller opened, with the trip fields following __typename at
		 * the same level.
		 */
		fun writeTrip(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteTripSuccess) {writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			
			TripAdapter2.write(writer, customScalarAdapters, value.tripFields)
		}
	}
}
