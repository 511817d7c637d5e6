/*
 * Converts between JSON fields and OnTripVehicleAvailabilityError for TripAdapter's
 * TripVehicleAvailabilityError branch. fromJson collects both fields in any order, then enforces
 * that the error code is present. toJson writes both keys back in a fixed order.
 */
package app.graphql

import app.graphql.type.VehicleAvailabilityErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the error code and vehicle id of a TripVehicleAvailabilityError.
 */
object TripVehicleAvailabilityErrorAdapter : Adapter<OnTripVehicleAvailabilityError> {
  public val RESPONSE_NAMES: List<String> = listOf("vehicleAvailabilityErrorCode", "vehicleId")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnTripVehicleAvailabilityError {
    var vehicleAvailabilityErrorCode: VehicleAvailabilityErrorCode? = null
    var vehicleId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nextString()!! throws if the code is a JSON null. Otherwise the raw string goes through
        // safeValueOf to become the enum.
        0 ->
            vehicleAvailabilityErrorCode = VehicleAvailabilityErrorCode.safeValueOf(reader.nextString()!!)
        // vehicleId may be null or missing without error.
        1 -> vehicleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // vehicleAvailabilityErrorCode!! throws if that key never appeared, so the code is required
    // while vehicleId may be absent.
    return OnTripVehicleAvailabilityError(
      vehicleAvailabilityErrorCode = vehicleAvailabilityErrorCode!!,
      vehicleId = vehicleId
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnTripVehicleAvailabilityError,
  ) {
    writer.name("vehicleAvailabilityErrorCode")
    // Writes the enum's rawValue string, the same form that fromJson passes to safeValueOf.
    writer.value(value.vehicleAvailabilityErrorCode.rawValue)
    // The vehicleId key is always emitted, with a JSON null when the id is null.
    writer.name("vehicleId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.vehicleId)
  }
}
