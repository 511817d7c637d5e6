/*
 * Reads and writes a Discount. fromJson takes __typename from the current object, rewinds, and
 * lets DiscountAdapter3 read the same object into the fragment fields. toJson writes __typename
 * and then the fragment's fields into the same open object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiscountAdapter2 : Adapter<Discount> {
    /**
     * The index in this list is what selectName returns and what the when branches match.
     */
    val responseNames = listOf<String>("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Discount {
        var __typename: String? = null
        
        // Loops until selectName returns anything but 0, keeping the last __typename seen.
        while (true) {
            when(reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // rewind so the fragment fields are read from the same object
        reader.rewind()
        val discountFields = DiscountAdapter3.fromJson(reader, customScalarAdapters)
        // A response without __typename fails here with a NullPointerException from the !! on the
        // null value.
        return Discount(
                typename = __typename!!,
                discountFields = discountFields
                )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Discount) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        DiscountAdapter3.toJson(writer, customScalarAdapters, value.discountFields)
    }
}
