/*
 * Wraps a single nullable boolean, melnoTix, and uses NullableBooleanAdapter in both directions so
 * that null passes through unchanged.
 */
package app.graphql.adapter

import app.jalritia.state.MelnoTixData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the object holding only melnoTix. The field may be missing or null, and both cases
 * leave melnoTix null.
 */
object MelnoTixAdapter : Adapter<MelnoTixData> {
    private val RESPONSE_NAMES = listOf("melnoTix")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MelnoTixData {


        var melnoTix: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts JSON null here, unlike the BooleanAdapter used
                // for required flags in the other adapters.
                0 -> melnoTix = NullableBooleanAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        return MelnoTixData(
            melnoTix = melnoTix,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MelnoTixData
    ) {
        // The key is always written, so a value left null by a missing field comes back out as an
        // explicit null; for absent keys, reading and writing are not exact inverses.
        writer.name("melnoTix")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.melnoTix)
    }
}
