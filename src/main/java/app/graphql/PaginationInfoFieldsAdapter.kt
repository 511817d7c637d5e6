/*
 * Reads and writes PaginationInfoFields by handing the nested paginationInfo object to
 * PaginationInfoAdapter. The functions live in the companion object, so callers use them on the
 * class name without an instance.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class PaginationInfoFieldsAdapter : Adapter<PaginationInfoFields> {
    companion object {
        val responseNames = listOf<String>("paginationInfo")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationInfoFields {
            var paginationInfo: Shadow? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    // obj(false) opens and closes the nested object around PaginationInfoAdapter
                    // without buffering, since that adapter never rewinds.
                    0 -> paginationInfo = PaginationInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If paginationInfo never appeared, !! throws here.
            return PaginationInfoFields(
                    paginationInfo = paginationInfo!!
                    )
        }
        
        /**
         * Writes only the field name and the nested object; the surrounding object must already be
         * open in the writer.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationInfoFields) {
            writer.name("paginationInfo")
            PaginationInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.paginationInfo)
        }
    }
}
