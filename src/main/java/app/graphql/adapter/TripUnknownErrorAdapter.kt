/*
 * Reads a RemoteTripUnknownError from its optional message field; there is no write counterpart,
 * so TripResultAdapter writes the message itself.
 */
package app.graphql.adapter

import app.jalritia.state.RemoteTripUnknownError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader

abstract class TripUnknownErrorAdapter: Adapter<RemoteTripUnknownError> {
	companion object {
		fun readTripUnknownError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteTripUnknownError {
			var message: String? = null
			while(true) {
				reader.selectName(listOf("message")).let { 
					if (it == 0) {
						// The nullable adapter accepts JSON null, so a null or absent message
						// leaves the field null and this read never fails on a missing key.
						message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					} else break
				}
			}
			return RemoteTripUnknownError(
				message = message,
			)
		}
	}
}
