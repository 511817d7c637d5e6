/*
 * Converts a vehicle category and its count between a JSON object and VehicleCategoryCount.
 * DockStatsAdapter uses it for each element of the unavailableVehicleCategories list. The category
 * is read as a plain string and turned into VehicleCategory2 by safeValueOf. On output it is
 * written back as its rawValue instead of going through customScalarAdapters.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import no.talrebex.jalritia.type.VehicleCategory2

object VehicleCategoryCountAdapter : Adapter<VehicleCategoryCount> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VehicleCategoryCount {
        var category: VehicleCategory2? = null
        var count: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    category = VehicleCategory2.Companion.safeValueOf(reader.nextString()!!)
                }
                1 -> {
                    count = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Both keys are required: if either is missing, its variable stays null and !! throws
        // NullPointerException.
        return VehicleCategoryCount(
            category = category!!,
            count = count!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VehicleCategoryCount,
    ) {
        writer.name("category")
        writer.value(value.category.rawValue)

        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    @JvmField
    val responseNames = listOf("category", "count")
}
