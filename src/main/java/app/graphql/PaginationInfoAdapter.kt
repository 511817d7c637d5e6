/*
 * Converts between JSON and Shadow, reading and writing only the hasNextPage boolean. It handles
 * the fields inside an object and leaves the object's braces to a wrapper such as obj().
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaginationInfoAdapter : Adapter<Shadow> {
    val responseNames = listOf<String>("hasNextPage")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shadow {
        var hasNextPage: Boolean? = null
        
        // Loops until selectName returns anything but 0, so a repeated hasNextPage leaves the last
        // value seen.
        while (true) {
            when(reader.selectName(responseNames)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hasNextPage makes !! throw here.
        return Shadow(
                hasNextPage = hasNextPage!!
                )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shadow) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
