/*
 * Converts an object whose only selected field is __typename to TypenameOnly and back.
 * UsageLimitAdapter uses it for each element of its items list.
 */
package app.graphql.adapter

import app.jalritia.state.TypenameOnly
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameOnlyAdapter : Adapter<TypenameOnly> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameOnly {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws here. If the key repeats, the last value is kept.
        return TypenameOnly(
            `__typename` = _typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameOnly) {
        // Only the field name and value are written here; the enclosing braces come from the obj
        // wrapper the caller applies.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
}
