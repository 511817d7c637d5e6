package app.graphql.adapter

import app.jalritia.state.RemoteTripUnknownError

abstract class TripUnknownErrorAdapter: Adapter<RemoteTripUnknownError> {
	companion object {
		/**
		 * message is optional. Absent and JSON null both give a RemoteTripUnknownError with a null
		 * message.
		 */
		fun readTripUnknownError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteTripUnknownError {
			var message: String? = null
			while(true) {
				reader.selectName(JsonNames.names("message")).let { 
					if (it == 0) {
						message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
					} else break
				}
			}
			return RemoteTripUnknownError(
				message = message,
			)
		}
	}
}
