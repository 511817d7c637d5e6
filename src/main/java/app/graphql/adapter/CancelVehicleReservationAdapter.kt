/*
 * Reads and writes the result of cancelVehicleReservation, a single required boolean, as
 * CancelVehicleReservation.
 */
package app.graphql.adapter

import app.jalritia.state.CancelVehicleReservation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CancelVehicleReservationAdapter : Adapter<CancelVehicleReservation> {
    val RESPONSE_NAMES = listOf("cancelVehicleReservation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelVehicleReservation {
        var cancelVehicleReservation: Boolean? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // BooleanAdapter is the non-nullable adapter. The value is kept only when the field is
            // present, and a repeat overwrites it.
            cancelVehicleReservation = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // Throws NullPointerException if the field was missing, so a response without it never
        // yields a CancelVehicleReservation.
        return CancelVehicleReservation(cancelVehicleReservation!!)
    }

    /**
     * Writes the name and boolean into an object the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelVehicleReservation) {
        writer.name("cancelVehicleReservation")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.cancelVehicleReservation)
    }
}
