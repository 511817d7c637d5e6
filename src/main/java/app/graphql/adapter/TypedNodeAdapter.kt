/*
 * Builds CurrentVehicleReservation from a reservation object in two passes over the same object.
 * The first pass picks out __typename; then the reader is rewound and ReservationAdapter reads the
 * whole object again for the VehicleReservationFields fragment. toJson writes __typename and then
 * lets ReservationAdapter add the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.graphql.ReservationAdapter
import app.graphql.VehicleReservationFields
import app.jalritia.state.CurrentVehicleReservation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<CurrentVehicleReservation> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentVehicleReservation {
        var __typename: String? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // Needs a buffered reader, which CurrentVehicleReservationAdapter supplies by wrapping
        // this adapter with obj(true).
        reader.rewind()
        val vehicleReservationFields: VehicleReservationFields =
            ReservationAdapter.fromJson(reader, customScalarAdapters)
        // __typename!! throws if the name was missing, and only after the fragment has been read.
        return CurrentVehicleReservation(
            __typename = __typename!!,
            vehicleReservationFields = vehicleReservationFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentVehicleReservation) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ReservationAdapter.toJson(writer, customScalarAdapters, value.vehicleReservationFields)
    }
}
