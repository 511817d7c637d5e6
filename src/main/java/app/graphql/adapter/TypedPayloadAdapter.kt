/*
 * Builds TypedPayloadData by reading __typename, rewinding, and reading the same object again
 * through SetupSessionAdapter.read for the PaymentSetupSessionFields fragment. The second pass
 * starts from the first field, so the fragment read sees every field, __typename included. toJson
 * writes __typename and then the fragment's fields through SetupSessionAdapter.write into the same
 * open object.
 */
package app.graphql.adapter

import app.graphql.PaymentSetupSessionFields
import app.graphql.SetupSessionAdapter
import app.jalritia.state.TypedPayloadData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedPayloadAdapter : Adapter<TypedPayloadData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedPayloadData {
        var __typename: String? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // Rewinding requires a buffered reader, so the caller must supply one, as an obj(true)
        // wrapper does.
        reader.rewind()
        val paymentSetupSessionFields: PaymentSetupSessionFields =
            SetupSessionAdapter.read(reader, customScalarAdapters)
        // __typename!! throws when the field was missing or null.
        return TypedPayloadData(
            __typename = __typename!!,
            paymentSetupSessionFields = paymentSetupSessionFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedPayloadData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SetupSessionAdapter.write(writer, customScalarAdapters, value.paymentSetupSessionFields)
    }
}
