/*
 * Maps the object holding currentVehicleReservation to CurrentUser3, and TypedNodeAdapter handles
 * the nested reservation. The nested adapter is wrapped with obj(true), which buffers the nested
 * object so TypedNodeAdapter can rewind over it. It is also wrapped with nullable(), so a JSON
 * null gives a null reservation.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentUser3
import app.jalritia.state.CurrentVehicleReservation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentVehicleReservationAdapter : Adapter<CurrentUser3> {
    val RESPONSE_NAMES = listOf("currentVehicleReservation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUser3 {
        // Null both when the field is absent and when it is JSON null; only an object that is
        // present reaches TypedNodeAdapter.
        var currentVehicleReservation: CurrentVehicleReservation? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    currentVehicleReservation =
                        TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return CurrentUser3(
            currentVehicleReservation = currentVehicleReservation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUser3) {
        writer.name("currentVehicleReservation")
        // Written even when null, as a JSON null.
        TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.currentVehicleReservation)
    }
}
