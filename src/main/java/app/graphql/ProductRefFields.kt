/*
 * Holds the productRefFields fragment, which is just the product id. It reads and writes the id as
 * a field of an object the caller has already opened.
 */
package app.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** fragment productRefFields on Product { id } */
data class ProductRefFields(
    val id: String,
)

/** Reads and writes the productRefFields fragment inside its product's object. */
object ProductRefFieldsAdapter {
    val RESPONSE_NAMES = listOf("id")

    fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRefFields {
        var id: String? = null
        // With only one name listed, the when has only index 0. Any other result from selectName
        // ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when the object carried no id.
        return ProductRefFields(id = id!!)
    }

    /**
     * Writes no object brackets, so it must be called while the product's object is open.
     */
    fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRefFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
