/*
 * Maps an object with the integer field virtuallyCapableVehicleCount to
 * VirtuallyCapableVehicleCount and back. Apollo's IntAdapter handles the number in both
 * directions.
 */
package app.graphql.adapter

import app.jalritia.state.VirtuallyCapableVehicleCount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VirtuallyCapableVehicleCountAdapter : Adapter<VirtuallyCapableVehicleCount> {
    val RESPONSE_NAMES = listOf("virtuallyCapableVehicleCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VirtuallyCapableVehicleCount {
        var virtuallyCapableVehicleCount: Int? = null
        // Keys other than the count are skipped. If the count appears twice, the later value
        // overwrites the first.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> virtuallyCapableVehicleCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The count is required: a missing key throws NullPointerException, so a count of zero
        // must be sent explicitly rather than left out.
        return VirtuallyCapableVehicleCount(virtuallyCapableVehicleCount!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VirtuallyCapableVehicleCount) {
        writer.name("virtuallyCapableVehicleCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.virtuallyCapableVehicleCount)
    }
}
