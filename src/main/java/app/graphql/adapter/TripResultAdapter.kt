package app.graphql.adapter

import app.jalritia.state.RemoteEndTripAtLocationResponse

/**
 * Reads the end-trip union. __typename decides which of the three branches is filled, and the
 * branches that do not match stay null.
 */
object TripResultAdapter: Adapter<RemoteEndTripAtLocationResponse> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteEndTripAtLocationResponse {
		var typename: String? = null
		while(true) {
			reader.selectName(JsonNames.names("__typename")).let { 
				if (it == 0) {
					typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// Without __typename no branch can be chosen, so parsing fails here.
		val __typename = typename ?: throw IllegalStateException("__typename was not found")
		return RemoteEndTripAtLocationResponse(
			__typename = __typename,
			remoteTripSuccess = if (typename.matchesTypeAndScope(CheckoutSessionTypes.type("Trip"), customScalarAdapters.responseScope())) {
				// Each matching branch rewinds, so it reads the object from its start.
				reader.rewind()
				TripAdapter.readTrip(reader, customScalarAdapters)
			} else null,
			onTripStationAvailabilityError = if (typename.matchesTypeAndScope(CheckoutSessionTypes.type("TripStationAvailabilityError"), customScalarAdapters.responseScope())) {
				reader.rewind()
				TripStationErrorAdapter.readTripStationError(reader, customScalarAdapters)
			} else null,
			remoteTripUnknownError = if (typename.matchesTypeAndScope(CheckoutSessionTypes.type("TripUnknownError"), customScalarAdapters.responseScope())) {
				reader.rewind()
				TripUnknownErrorAdapter.readTripUnknownError(reader, customScalarAdapters)
			} else null,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteEndTripAtLocationResponse) {
		writer.name("__typename")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		value.remoteTripSuccess?.let {
			TripAdapter.writeTrip(writer, customScalarAdapters, it)
		}
		value.onTripStationAvailabilityError?.let {
			TripStationErrorAdapter.writeTripStationError(writer, customScalarAdapters, it)
		}
		// Written inline as just message, the only field readTripUnknownError reads, so this
		// branch survives a round trip.
		value.remoteTripUnknownError?.let {
			writer.name("message")
			Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
		}
	}
}
