/*
 * Wraps the reservation fields that ReservationAdapter reads from, and writes to, the current
 * object. Neither method opens or closes an object, so the caller must already stand inside one,
 * rewound for reading.
 */
package app.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the reservation part of currentVehicleReservation from the object TypedStationAdapter has
 * rewound, through ReservationAdapter.
 */
object OnVehicleReservationAdapter {
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVehicleReservation {
        return OnVehicleReservation(
            vehicleReservationFields = ReservationAdapter.fromJson(reader, customScalarAdapters),
        )
    }

    /**
     * Adds the reservation fields to the object the caller is writing.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVehicleReservation) {
        ReservationAdapter.toJson(writer, customScalarAdapters, value.vehicleReservationFields)
    }
}
