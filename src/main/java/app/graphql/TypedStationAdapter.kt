/*
 * Converts CurrentVehicleReservation, a __typename plus a reservation variant, between JSON and
 * Kotlin. fromJson reads __typename first, rewinds, and then always reads the reservation through
 * OnVehicleReservationAdapter from the same object, whatever the typename says. toJson writes
 * __typename and then the reservation's own keys into that same object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedStationAdapter : Adapter<CurrentVehicleReservation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CurrentVehicleReservation {
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // The key loop has already run to the end of the object, so rewind returns the reader to
        // its start for the reservation adapter.
        reader.rewind()
        val onVehicleReservation = OnVehicleReservationAdapter.read(reader, customScalarAdapters)
        return CurrentVehicleReservation(
            __typename = typename!!,
            onVehicleReservation = onVehicleReservation,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentVehicleReservation,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OnVehicleReservationAdapter.write(writer, customScalarAdapters, value.onVehicleReservation)
    }

    @JvmField
    val responseNames = listOf("__typename")
}
