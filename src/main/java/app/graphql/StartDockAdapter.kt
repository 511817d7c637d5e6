/*
 * Converts a trip's startDock object to StartDock and back. fromJson stores each field by its
 * index in RESPONSE_NAMES and fails at the end only when dockGroup was never read. toJson writes
 * the three fields in list order into an object the caller opens.
 */
package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.PolygonClickListener
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads a trip's startDock: number and type may be null, dockGroup is required. The dock type goes
 * through GeneratedTypeAdapter index 3.
 */
object StartDockAdapter : Adapter<StartDock> {
    /**
     * The branch numbers in fromJson follow this order, so number is 0, type is 1 and dockGroup is
     * 2.
     */
    private val RESPONSE_NAMES = listOf("number", "type", "dockGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartDock {
        var number: Int? = null
        var type: PolygonClickListener? = null
        var dockGroup: DockGroup? = null
        // Runs until selectName returns an index with no branch. If a field is repeated, its last
        // value is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null type before the generated adapter reads
                // anything.
                1 -> type = GeneratedTypeAdapter.vehicleTypeInputAdapter.nullable().fromJson(reader, customScalarAdapters)
                // obj(false) reads the dockGroup object straight from the stream without buffering
                // it first.
                2 -> dockGroup = IdOnlyValueAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // dockGroup!! throws NullPointerException when dockGroup was absent. number and type may
        // stay null without error.
        return StartDock(
            number = number,
            type = type,
            dockGroup = dockGroup!!,
        )
    }

    /**
     * Uses the same adapters as fromJson so that a written StartDock reads back the same way.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartDock) {
        writer.name("number")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("type")
        GeneratedTypeAdapter.vehicleTypeInputAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("dockGroup")
        IdOnlyValueAdapter.obj(false).toJson(writer, customScalarAdapters, value.dockGroup)
    }
}
