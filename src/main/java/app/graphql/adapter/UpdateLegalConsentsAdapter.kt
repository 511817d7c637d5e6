/*
 * Maps the updateLegalConsents mutation data to UpdateLegalConsentsData and back through
 * UpdateLegalConsentsResultAdapter. The nested result may be null. nullable() turns a JSON null
 * into a Kotlin null and back. obj(true) buffers an object that is present, so the result adapter
 * can rewind over it.
 */
package app.graphql.adapter

import app.jalritia.state.UpdateLegalConsentsData
import app.jalritia.state.UpdateLegalConsentsResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UpdateLegalConsentsAdapter : Adapter<UpdateLegalConsentsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLegalConsentsData {
        var _updateLegalConsents: UpdateLegalConsentsResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0      -> _updateLegalConsents = UpdateLegalConsentsResultAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else   -> break
            }
        }

        // The value stays null both when the field is JSON null and when it is missing, so the two
        // cases cannot be told apart later.
        return UpdateLegalConsentsData(

            updateLegalConsents = _updateLegalConsents

            )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateLegalConsentsData) {
        writer.name("updateLegalConsents")
        UpdateLegalConsentsResultAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.updateLegalConsents)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "updateLegalConsents"
    )
}
