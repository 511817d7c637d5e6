/*
 * Reads and writes the updateLegalConsents result, which holds __typename plus the user fields
 * that UserAdapter handles. fromJson first scans the object for __typename, then rewinds to the
 * start so readUser can scan it again. This needs the buffered reader that
 * UpdateLegalConsentsAdapter sets up with obj(true). toJson writes __typename first and then the
 * user fields into the same object.
 */
package app.graphql.adapter

import app.jalritia.state.UpdateLegalConsentsResult
import app.graphql.UserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateLegalConsentsResultAdapter : Adapter<UpdateLegalConsentsResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLegalConsentsResult {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the user fragment fields
        reader.rewind()
        val user = UserAdapter.readUser(reader, customScalarAdapters)

        // Throws if __typename was not in the object, even though the user fields have already
        // been read.
        return UpdateLegalConsentsResult(
            `__typename` = _typename!!,
            user = user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateLegalConsentsResult,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

        UserAdapter.writeUser(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
}
