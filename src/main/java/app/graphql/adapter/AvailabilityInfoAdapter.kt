/*
 * Reads and writes AvailabilityInfoData, built from __typename plus the AvailabilityInfoFields
 * fragment. fromJson makes two passes over the same object: the first picks out __typename, then
 * the reader is rewound and DockStatsAdapter reads the fragment from the first field. toJson
 * writes __typename and lets DockStatsAdapter add the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.graphql.AvailabilityInfoFields
import app.graphql.DockStatsAdapter
import app.jalritia.state.AvailabilityInfoData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AvailabilityInfoAdapter : Adapter<AvailabilityInfoData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailabilityInfoData {
        var __typename: String? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // Rewinding needs a buffered reader, which DockAdapter provides by wrapping this adapter
        // with obj(true).
        reader.rewind()
        val availabilityInfoFields: AvailabilityInfoFields =
            DockStatsAdapter.read(reader, customScalarAdapters)
        // __typename!! throws if the field was missing or null, but only after the fragment has
        // already been read.
        return AvailabilityInfoData(
            __typename = __typename!!,
            availabilityInfoFields = availabilityInfoFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailabilityInfoData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DockStatsAdapter.write(writer, customScalarAdapters, value.availabilityInfoFields)
    }
}
