/*
 * Decodes the list of free-floating vehicles, where each vehicle combines a __typename with two
 * fragments. The list adapter buffers every element. FreeFloatingVehicleAdapter reads __typename,
 * then rewinds the buffered object twice so that VehicleFieldsAdapter and
 * VehicleLocationFieldsAdapter each read it from its first field. toJson writes the same three
 * parts into one object in that order.
 */
package app.graphql.adapter

import app.graphql.VehicleFieldsAdapter
import app.graphql.VehicleLocationFieldsAdapter
import app.jalritia.state.FreeFloatingVehiclesData
import app.jalritia.state.RemoteFreeFloatingVehicle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Each vehicle is buffered (obj(true)) because FreeFloatingVehicleAdapter rewinds it to read its
 * two fragments.
 */
object FreeFloatingVehiclesAdapter : Adapter<FreeFloatingVehiclesData> {
    val RESPONSE_NAMES = listOf("freeFloatingVehicles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FreeFloatingVehiclesData {
        var freeFloatingVehicles: List<RemoteFreeFloatingVehicle>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing freeFloatingVehicles field leaves the list null, and the !! in the
                // else branch throws.
                0 -> freeFloatingVehicles = FreeFloatingVehicleAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> return FreeFloatingVehiclesData(freeFloatingVehicles = freeFloatingVehicles!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FreeFloatingVehiclesData) {
        writer.name("freeFloatingVehicles")
        FreeFloatingVehicleAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.freeFloatingVehicles)
    }
}

object FreeFloatingVehicleAdapter : Adapter<RemoteFreeFloatingVehicle> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteFreeFloatingVehicle {
        var typename: String? = null
        // Only __typename is taken in this pass. The loop ends at the first selectName result
        // other than 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // rewind needs the buffered reader that obj(true) supplies, so that each fragment adapter
        // starts from the first field of the same object.
        reader.rewind()
        val vehicleFields = VehicleFieldsAdapter.read(reader, customScalarAdapters)
        // A second rewind is needed because reading the first fragment moved the reader past the
        // fields.
        reader.rewind()
        val location = VehicleLocationFieldsAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if the object had no __typename field.
        return RemoteFreeFloatingVehicle(
            __typename = typename!!,
            vehicleFields = vehicleFields,
            location = location,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteFreeFloatingVehicle) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VehicleFieldsAdapter.write(writer, customScalarAdapters, value.vehicleFields)
        VehicleLocationFieldsAdapter.toJson(writer, customScalarAdapters, value.location)
    }
}
