/*
 * Reads and writes the description field of an object as a Description value. The abstract class
 * adds nothing itself; the work is in companion functions. These read or write fields inside an
 * object the caller has already opened, so they can share that object with other field readers.
 */
package app.graphql.adapter

import app.jalritia.state.Description
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class DescriptionAdapter : Adapter<Description> {
    companion object {
        fun readDescription(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
            var _description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0    -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing description field throws a NullPointerException here. A repeated key
            // leaves the last value read.
            return Description(
                description = _description!!)
        }

        fun writeDescription(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description) {
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "description"
        )
    }
}
