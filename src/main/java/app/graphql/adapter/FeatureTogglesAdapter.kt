/*
 * Reads and writes FeatureTogglesData, whose only key, featureToggles, holds an optional object
 * that FeatureTogglesFieldsAdapter parses.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.jalritia.state.FeatureToggles
import app.jalritia.state.FeatureTogglesData

object FeatureTogglesAdapter : Adapter<FeatureTogglesData> {
    val responseNames =
        listOf(
            "featureToggles"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeatureTogglesData {
        var featureToggles: FeatureToggles? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() turns a JSON null into a null value before obj(false) would try to
                // open an object, and an absent key also leaves featureToggles null, so neither
                // case throws here.
                0 -> featureToggles = FeatureTogglesFieldsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FeatureTogglesData(
            featureToggles = featureToggles
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeatureTogglesData,
    ) {
        writer.name("featureToggles")
        // A null featureToggles is written as JSON null rather than left out.
        FeatureTogglesFieldsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.featureToggles)
    }
}
