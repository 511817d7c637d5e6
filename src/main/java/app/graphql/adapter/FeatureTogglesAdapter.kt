package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.FeatureToggles
import app.jalritia.state.FeatureTogglesData
import p3.d_2
import p3.e_2

/**
 * featureToggles has no !!. An absent field gives FeatureTogglesData with null toggles instead of
 * an exception.
 */
object FeatureTogglesAdapter : a_2<FeatureTogglesData> {
    val responseNames =
        listOf(
            "featureToggles"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): FeatureTogglesData {
        var featureToggles: FeatureToggles? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> featureToggles = c_2.a(c_2.b(FeatureTogglesFieldsAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return FeatureTogglesData(
            featureToggles = featureToggles
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: FeatureTogglesData,
    ) {
        writer.j0("featureToggles")
        // Uses the same wrapping of FeatureTogglesFieldsAdapter as the read side.
        c_2.a(c_2.b(FeatureTogglesFieldsAdapter, false)).b(writer, customScalarAdapters, value.featureToggles)
    }
}
