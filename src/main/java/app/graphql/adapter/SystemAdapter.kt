/*
 * Maps an object with a single optional system field to SystemData and passes the nested object to
 * ResourceDetailsAdapter. obj(false) opens and closes the nested object without buffering, and
 * nullable() turns a JSON null into a null system.
 */
package app.graphql.adapter

import app.jalritia.state.SystemData
import app.jalritia.state.SystemInfoData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SystemAdapter : Adapter<SystemData> {
    val RESPONSE_NAMES = listOf("system")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemData {
        // Null both when system is absent and when it is JSON null.
        var system: SystemInfoData? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    system = ResourceDetailsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return SystemData(
            system = system
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemData) {
        writer.name("system")
        // Writes JSON null for a null system, using the same wrapper chain as fromJson.
        ResourceDetailsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
                value.system)
    }
}
