/*
 * Maps a vehicle object with three optional fields, number, name and category, each read through a
 * nullable adapter so that any of them may be null or absent. The read loop and the write sequence
 * use the same three keys in the same order. Category goes through
 * GeneratedTypeAdapter.vehicleCategoryAdapter wrapped in NullableAdapter.
 */
package app.graphql.adapter

import app.jalritia.state.VehicleInfo
import app.api.adapter.GeneratedTypeAdapter
import no.talrebex.jalritia.type.VehicleCategory2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VehicleAdapter : Adapter<VehicleInfo> {

    /**
     * The index that selectName returns picks the branch below, so this list's order must match
     * the when cases: 0 is number, 1 is name, 2 is category.
     */
    private val RESPONSE_NAMES = listOf("number", "name", "category")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleInfo {

        var number: String? = null
        var name: String? = null
        var category: VehicleCategory2? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> category = NullableAdapter(GeneratedTypeAdapter.vehicleCategoryAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // No field is required, so an empty object gives a VehicleInfo with all three values null
        // and throws no exception.
        return VehicleInfo(
            number = number,
            name = name,
            category = category,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleInfo) {
        // Every key is written even when its value is null, so the output always carries all three
        // keys.
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("category")
        NullableAdapter(GeneratedTypeAdapter.vehicleCategoryAdapter).toJson(writer, customScalarAdapters, value.category)

    }
}
