/*
 * Decodes and encodes the reserveVehicle union result. fromJson first scans the buffered object
 * for __typename and rewinds it. It then hands the same object to the reader for that branch:
 * ReservationAdapter, the private readLimitError or readTimingError, or
 * TripVehicleAvailabilityErrorAdapter. The result carries __typename plus exactly one non-null
 * branch, or none for an unlisted type. toJson writes __typename and then the fields of each
 * non-null branch flat into the one object.
 */
package app.graphql.adapter

import apollo.adapter.DateAdapter
import app.graphql.ReservationAdapter
import app.graphql.TripVehicleAvailabilityErrorAdapter
import app.graphql.type.AvailabilityType
import app.graphql.type.ReservationLimitErrorCode
import app.jalritia.state.OnTripVehicleAvailabilityError
import app.jalritia.state.RemoteReservationLimitError
import app.jalritia.state.RemoteReservationTimingError
import app.jalritia.state.RemoteReserveVehicleResponse
import app.jalritia.state.RemoteVehicleReservation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * Reads the reserveVehicle union: __typename first, then the branch it names from the rewound
 * object (VehicleReservation, ReservationLimitError, ReservationTimingError or
 * TripVehicleAvailabilityError). Any other typename fills no branch.
 */
object ReserveVehicleResponseAdapter : Adapter<RemoteReserveVehicleResponse> {
    val RESPONSE_NAMES = listOf("__typename")
    /**
     * LIMIT_NAMES and TIMING_NAMES both put code at index 0, but the two readers decode it into
     * different enums.
     */
    val LIMIT_NAMES = listOf("code", "maxReservationsCount")
    val TIMING_NAMES = listOf("code", "expiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteReserveVehicleResponse {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws an IllegalStateException with a message, rather than failing
        // at a !!.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        // rewind returns to the object's first field so that the branch reader sees the siblings
        // of __typename. It needs the buffered reader that obj(true) gives in
        // ReserveVehicleDataAdapter.
        reader.rewind()
        // For example, __typename "ReservationTimingError" fills only the fourth argument, through
        // readTimingError, and leaves the other branches null.
        return when (__typename) {
            "VehicleReservation" -> RemoteReserveVehicleResponse(__typename,
                RemoteVehicleReservation(ReservationAdapter.fromJson(reader, customScalarAdapters)), null, null, null)
            "ReservationLimitError" -> RemoteReserveVehicleResponse(__typename, null,
                readLimitError(reader, customScalarAdapters), null, null)
            "ReservationTimingError" -> RemoteReserveVehicleResponse(__typename, null, null,
                readTimingError(reader, customScalarAdapters), null)
            "TripVehicleAvailabilityError" -> RemoteReserveVehicleResponse(__typename, null, null, null,
                OnTripVehicleAvailabilityError(
                    TripVehicleAvailabilityErrorAdapter.fromJson(reader, customScalarAdapters).vehicleAvailabilityErrorCode
                ))
            else -> {
                // Skip the rest of the object, whose fields no branch reads.
                while (reader.hasNext()) {
                    // Every remaining name/value pair is consumed, so the reader ends at the end
                    // of the object.
                    reader.nextName()
                    reader.skipValue()
                }
                RemoteReserveVehicleResponse(__typename, null, null, null, null)
            }
        }
    }

    /**
     * Reads code and maxReservationsCount in any order from the rewound object. code is required,
     * while maxReservationsCount may be null or absent.
     */
    private fun readLimitError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteReservationLimitError {
        var code: ReservationLimitErrorCode? = null
        var maxReservationsCount: Int? = null
        while (true) {
            when (reader.selectName(LIMIT_NAMES)) {
                // Unknown code strings become UNKNOWN__, and a null string fails at the !!.
                0 -> reader.nextString()!!.let { raw ->
                    code = ReservationLimitErrorCode.entries.firstOrNull { it.rawValue == raw } ?: ReservationLimitErrorCode.UNKNOWN__
                }
                1 -> maxReservationsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoteReservationLimitError(code!!, maxReservationsCount)
    }

    /**
     * Follows the same pattern as readLimitError, but with an AvailabilityType code and an
     * optional expiresAt date.
     */
    private fun readTimingError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteReservationTimingError {
        var code: AvailabilityType? = null
        var expiresAt: java.util.Date? = null
        while (true) {
            when (reader.selectName(TIMING_NAMES)) {
                0 -> reader.nextString()!!.let { raw ->
                    code = AvailabilityType.entries.firstOrNull { it.rawValue == raw } ?: AvailabilityType.UNKNOWN__
                }
                // nullable() lets a JSON null expiresAt become null instead of being passed to
                // DateAdapter.
                1 -> expiresAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // code!! throws when the timing error carried no code.
        return RemoteReservationTimingError(code!!, expiresAt)
    }

    /**
     * Fields go into the caller's open object with no nesting per branch. A response built by
     * fromJson has at most one branch set, so code is written at most once.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteReserveVehicleResponse) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.asVehicleReservation?.let { ReservationAdapter.toJson(writer, customScalarAdapters, it.vehicleReservation) }
        value.reservationLimitError?.let {
            writer.name("code").value(it.code.rawValue)
            writer.name("maxReservationsCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, it.maxReservationsCount)
        }
        value.reservationTimingError?.let {
            writer.name("code").value(it.code.rawValue)
            writer.name("expiresAt")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, it.expiresAt)
        }
        value.tripVehicleAvailabilityError?.let {
            // Only the availability code is written, as its rawValue, under the name
            // vehicleAvailabilityErrorCode.
            writer.name("vehicleAvailabilityErrorCode").value(it.availabilityErrorCode.rawValue)
        }
    }
}
