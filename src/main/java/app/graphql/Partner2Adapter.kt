/*
 * Reads a partner's __typename, then rewinds the same object so PartnerFieldsAdapter can read the
 * partner fields from it; writing puts both into one object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one of a product's partners: __typename, then partnerFields from the same object.
 */
object Partner2Adapter : Adapter<Partner2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Partner2 {
        var typename: String? = null
        // After this loop the reader is past the start of the object, so the rewind below lets
        // PartnerFieldsAdapter see every field again.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val partnerFields = PartnerFieldsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws NullPointerException here, after the partner fields have
        // already been read.
        return Partner2(
            typename = typename!!,
            partnerFields = partnerFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Partner2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PartnerFieldsAdapter.toJson(writer, customScalarAdapters, value.partnerFields)
    }
}
