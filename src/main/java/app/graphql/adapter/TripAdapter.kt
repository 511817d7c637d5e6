package app.graphql.adapter

import app.jalritia.state.RemoteTripSuccess
import app.graphql.TripAdapter2

abstract class TripAdapter: Adapter<RemoteTripSuccess> {
	companion object {
		fun readTrip(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteTripSuccess {
			var typename: String? = null
			while(true) {
				reader.selectName(JsonNames.names("__typename")).let { 
					if (it == 0) {
						typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
					} else break
				}
			}
			// Rewind so TripAdapter2 reads the trip fields from the same object that supplied
			// __typename.
			reader.rewind()
			val tripFields = TripAdapter2.fromJson(reader, customScalarAdapters)
			return RemoteTripSuccess(
				__typename = typename!!,
				tripFields = tripFields,
			)
		}
		
		/**
		 * __typename is written into the same object as the trip fields, where readTrip looks for
		 * it.
		 */
		fun writeTrip(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteTripSuccess) {writer.name("__typename")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			
			TripAdapter2.toJson(writer, customScalarAdapters, value.tripFields)
		}
	}
}
