/*
 * Maps the updateProductRenewal mutation data to UpdateProductRenewalData and back through
 * UpdateProductRenewalResultAdapter. The same buffered obj(true) wrapper is used on read and on
 * write.
 */
package app.graphql.adapter

import app.jalritia.state.UpdateProductRenewalData
import app.jalritia.state.UpdateProductRenewalResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UpdateProductRenewalAdapter : Adapter<UpdateProductRenewalData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProductRenewalData {
        var _updateProductRenewal: UpdateProductRenewalResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the whole nested object into a buffer before handing it to the
                // result adapter, so that adapter can rewind over it.
                0      -> _updateProductRenewal = UpdateProductRenewalResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else   -> break
            }
        }

        // The result is non-null here: a missing updateProductRenewal field throws.
        return UpdateProductRenewalData(

            updateProductRenewal = _updateProductRenewal!!

        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProductRenewalData) {
        writer.name("updateProductRenewal")
        UpdateProductRenewalResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.updateProductRenewal)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "updateProductRenewal"
    )
}
