/*
 * Converts one element of the availableVehicleCategories list, a category plus a count, between
 * JSON and VehicleCount. Apart from the type it builds, it matches VehicleCategoryCountAdapter.
 * fromJson picks each field by its index in responseNames, and toJson writes category and then
 * count.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import no.talrebex.jalritia.type.VehicleCategory2

object VehicleCountAdapter : Adapter<VehicleCount> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VehicleCount {
        var category: VehicleCategory2? = null
        var count: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    // category bypasses customScalarAdapters: the raw string goes to
                    // VehicleCategory2.safeValueOf, and toJson writes rawValue back. A null string
                    // throws at !!.
                    category = VehicleCategory2.Companion.safeValueOf(reader.nextString()!!)
                }
                1 -> {
                    count = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // count is required like category. An absent key leaves it null, and !! throws
        // NullPointerException before VehicleCount is built.
        return VehicleCount(
            category = category!!,
            count = count!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VehicleCount,
    ) {
        writer.name("category")
        writer.value(value.category.rawValue)

        writer.name("count")
        // IntAdapter writes the count as a JSON number, so a count of 3 appears as 3 and not as a
        // string.
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    @JvmField
    val responseNames = listOf("category", "count")
}
