/*
 * Decodes and encodes the endTripAtLocation result, where __typename picks one of three cases: a
 * Trip, a TripStationAvailabilityError or a TripUnknownError. A first pass reads the typename;
 * each matching case then rewinds and rereads the same object through its own adapter. Writing
 * emits the typename and then the present case's fields flat in one object. The reader must be
 * buffered, as EndTripAtLocationAdapter's obj(true) provides.
 */
package app.graphql.adapter

import app.jalritia.state.RemoteEndTripAtLocationResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object TripResultAdapter: Adapter<RemoteEndTripAtLocationResponse> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteEndTripAtLocationResponse {
		var typename: String? = null
		// Only __typename is collected here; other keys are skipped until the object ends.
		while(true) {
			reader.selectName(listOf("__typename")).let { 
				if (it == 0) {
					typename = StringAdapter.fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// Without __typename the result cannot be classified, so decoding fails with
		// IllegalStateException.
		val __typename = typename ?: throw IllegalStateException("__typename was not found")
		return RemoteEndTripAtLocationResponse(
			__typename = __typename,
			remoteTripSuccess = if (possibleTypes("Trip").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				// Rewinding after the typename pass is required; readTrip then rewinds again for
				// its own second pass.
				reader.rewind()
				TripAdapter.readTrip(reader, customScalarAdapters)
			} else null,
			onTripStationAvailabilityError = if (possibleTypes("TripStationAvailabilityError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				reader.rewind()
				TripStationErrorAdapter.readTripStationError(reader, customScalarAdapters)
			} else null,
			remoteTripUnknownError = if (possibleTypes("TripUnknownError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				// This case rewinds as well, so it reads from the object's start whatever the
				// earlier checks did.
				reader.rewind()
				TripUnknownErrorAdapter.readTripUnknownError(reader, customScalarAdapters)
			} else null,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteEndTripAtLocationResponse) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		value.remoteTripSuccess?.let {
			TripAdapter.writeTrip(writer, customScalarAdapters, it)
		}
		value.onTripStationAvailabilityError?.let {
			TripStationErrorAdapter.writeTripStationError(writer, customScalarAdapters, it)
		}
		// The unknown-error case writes its message key inline, since TripUnknownErrorAdapter
		// provides only a read function; a null message is written as JSON null.
		value.remoteTripUnknownError?.let {
			writer.name("message")
			NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
		}
	}
}
