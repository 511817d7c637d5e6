/*
 * Data adapter for the removePaymentMethod mutation: it reads the required removePaymentMethod key
 * into RemovePaymentMethodData and writes it back, with RemovePaymentMethodResultAdapter handling
 * the nested object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.jalritia.state.RemovePaymentMethodData
import app.jalritia.state.RemovePaymentMethodResult

object RemovePaymentMethodMutationAdapter : Adapter<RemovePaymentMethodData> {
    val responseNames =
        listOf(
            "removePaymentMethod"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemovePaymentMethodData {
        var removePaymentMethod: RemovePaymentMethodResult? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(true) opens the nested object and buffers it, so the inner adapter can
                // rewind the reader and read the object more than once.
                0 -> removePaymentMethod = RemovePaymentMethodResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // If the key never appears, the variable stays null and the !! throws
        // NullPointerException.
        return RemovePaymentMethodData(
            removePaymentMethod = removePaymentMethod!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemovePaymentMethodData,
    ) {
        writer.name("removePaymentMethod")
        RemovePaymentMethodResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.removePaymentMethod)
    }
}
