/*
 * Converts the object carrying the showAgreedToSendDataToThirdPartiesCheckbox flag between JSON
 * and AgreedToSendDataCheckboxData. fromJson expects the reader to be already inside the object
 * and keeps reading names until selectName returns anything but 0. toJson writes only the
 * name/value pair, so the caller opens and closes the enclosing object.
 */
package app.graphql.adapter

import app.jalritia.state.AgreedToSendDataCheckboxData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AgreedToSendDataCheckboxAdapter : Adapter<AgreedToSendDataCheckboxData> {
    /**
     * Positions in this list are the indexes the when branches in fromJson test, so index 0 must
     * remain this field.
     */
    val RESPONSE_NAMES = listOf("showAgreedToSendDataToThirdPartiesCheckbox")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgreedToSendDataCheckboxData {
        // Stays null when the field is absent, which gives the same result as an explicit JSON
        // null.
        var showAgreedToSendDataToThirdPartiesCheckbox: Boolean? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    showAgreedToSendDataToThirdPartiesCheckbox =
                        NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return AgreedToSendDataCheckboxData(
            showAgreedToSendDataToThirdPartiesCheckbox = showAgreedToSendDataToThirdPartiesCheckbox
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgreedToSendDataCheckboxData) {
        // Written even when the value is null, producing a JSON null instead of leaving out the
        // key.
        writer.name("showAgreedToSendDataToThirdPartiesCheckbox")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showAgreedToSendDataToThirdPartiesCheckbox)
    }
}
