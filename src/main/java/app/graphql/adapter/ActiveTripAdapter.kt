/*
 * Converts an active-trip object between JSON and ActiveTripData, reading the five listed fields
 * in any order and writing them back in list order. Nested values are delegated: the vehicle goes
 * to BatteryChargeAdapter, the rental details to TripCostAdapter and the vehicle state to a shared
 * enum adapter. Each is wrapped in obj(false) or nullable() as its field allows.
 */
package app.graphql.adapter

import app.api.adapter.GeneratedTypeAdapter
import app.jalritia.state.ActiveTripData
import app.jalritia.state.RentalDetails2
import app.jalritia.state.Vehicle2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.type.VehicleData

data object ActiveTripAdapter: Adapter<ActiveTripData> {

    /**
     * These are the names that selectName matches, and a name's position is the index the when
     * branches in fromJson test, so reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("id", "userVehicleState", "duration", "vehicle", "rentalDetails")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ActiveTripData {
        // Each field starts null so the end of the object can tell absent fields from read ones; a
        // field that appears twice simply overwrites the earlier value.
        var id: String? = null
        var userVehicleState: VehicleData? = null
        var duration: Int? = null
        var vehicle: Vehicle2? = null
        var rentalDetails: RentalDetails2? = null

        while (true) {
            // Any result other than 0..4 ends the loop: id and rentalDetails must have been seen
            // or their !! checks throw NullPointerException, while the other three may stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userVehicleState = GeneratedTypeAdapter.vehicleDataAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // vehicle may be JSON null, but rentalDetails below has no nullable() wrapper, so
                // a null there fails instead of yielding null.
                3 -> vehicle = BatteryChargeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> rentalDetails = TripCostAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> return ActiveTripData(
                    id = id!!,
                    userVehicleState = userVehicleState,
                    duration = duration,
                    vehicle = vehicle,
                    rentalDetails =  rentalDetails!!
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveTripData
    ) {
        // Only the fields are written here; the enclosing object is left to whatever wrapper the
        // caller applies, as the obj() calls in these adapters do.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("userVehicleState")
        GeneratedTypeAdapter.vehicleDataAdapter.nullable().toJson(writer, customScalarAdapters, value.userVehicleState)

        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("vehicle")
        BatteryChargeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.vehicle)

        writer.name("rentalDetails")
        TripCostAdapter.obj(false).toJson(writer, customScalarAdapters, value.rentalDetails)
    }
}
