/*
 * Reads and writes the requestUserDeletion result, which holds __typename plus the user fields
 * that UserAdapter handles. fromJson scans the object once for __typename, rewinds to the start of
 * the object and lets readUser scan it again. This only works on a buffered reader, which
 * RequestUserDeletionAdapter supplies through obj(true). toJson writes both parts into one object,
 * with __typename first.
 */
package app.graphql.adapter

import app.jalritia.state.RequestUserDeletionResult
import app.graphql.UserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RequestUserDeletionResultAdapter : Adapter<RequestUserDeletionResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUserDeletionResult {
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

        // A missing __typename throws here, after the user fields have already been read.
        return RequestUserDeletionResult(
            `__typename` = _typename!!,
            user = user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RequestUserDeletionResult,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

        UserAdapter.writeUser(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
}
