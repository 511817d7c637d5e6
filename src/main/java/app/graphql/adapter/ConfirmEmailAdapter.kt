/*
 * Maps the top-level object with one confirmEmail field to ConfirmEmailData and back, and hands
 * the nested object to ConfirmEmailResultAdapter. fromJson calls selectName with no beginObject,
 * so it expects the reader to be inside the object already. toJson likewise writes only the field
 * name and value.
 */
package app.graphql.adapter

import app.jalritia.state.ConfirmEmailData
import app.jalritia.state.ConfirmEmailResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ConfirmEmailAdapter : Adapter<ConfirmEmailData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmEmailData {
        var _confirmEmail: ConfirmEmailResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object, which ConfirmEmailResultAdapter needs
                // because it rewinds and reads that object a second time. A repeated confirmEmail
                // key overwrites the earlier value.
                0      -> _confirmEmail = ConfirmEmailResultAdapter.obj(true).fromJson(reader,
                    customScalarAdapters)
                else   -> break
            }
        }

        return ConfirmEmailData(

            confirmEmail = _confirmEmail!!

            )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmEmailData) {
        writer.name("confirmEmail")
        ConfirmEmailResultAdapter.obj(true).toJson(writer, customScalarAdapters,
            value.confirmEmail)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "confirmEmail"
    )
}
