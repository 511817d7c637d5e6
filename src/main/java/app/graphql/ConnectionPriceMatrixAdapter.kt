/*
 * Reads one price matrix entry field by field in whatever order the JSON gives, then builds
 * ConnectionPriceMatrix once the listed names run out. Writing emits the three fields in a fixed
 * order into an object the caller has opened.
 */
package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.ConnectionPriceMatrixTypeRemote
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.talrebex.jalritia.type.VehicleCategory2

/**
 * Reads one connection price matrix: its priceMatrix through MatrixAdapter, its type and vehicle
 * category. All three are required.
 */
object ConnectionPriceMatrixAdapter : Adapter<ConnectionPriceMatrix> {
    private val RESPONSE_NAMES = listOf("priceMatrix", "type", "vehicleCategory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectionPriceMatrix {
        var priceMatrix: PriceMatrixRemote? = null
        var type: ConnectionPriceMatrixTypeRemote? = null
        var vehicleCategory: VehicleCategory2? = null
        while (true) {
            // Each result is the field's index in RESPONSE_NAMES, 0 priceMatrix, 1 type, 2
            // vehicleCategory; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> priceMatrix = MatrixAdapter.obj(false).fromJson(reader, customScalarAdapters)
                1 -> {
                    // A JSON null here fails at the !! instead of falling back.
                    val rawValue = reader.nextString()!!
                    // A raw value that no constant carries becomes UNKNOWN__ rather than an error.
                    type = ConnectionPriceMatrixTypeRemote.values().find { it.rawValue == rawValue } ?: ConnectionPriceMatrixTypeRemote.UNKNOWN__
                }
                2 -> vehicleCategory = GeneratedTypeAdapter.vehicleCategoryAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field that never appeared is still null here, so its !! throws NullPointerException
        // and the whole matrix read fails.
        return ConnectionPriceMatrix(
            priceMatrix = priceMatrix!!,
            type = type!!,
            vehicleCategory = vehicleCategory!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectionPriceMatrix) {
        writer.name("priceMatrix")
        MatrixAdapter.obj(false).toJson(writer, customScalarAdapters, value.priceMatrix)
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("vehicleCategory")
        GeneratedTypeAdapter.vehicleCategoryAdapter.toJson(writer, customScalarAdapters, value.vehicleCategory)
    }
}
