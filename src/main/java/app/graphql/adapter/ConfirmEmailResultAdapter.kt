/*
 * Reads and writes the confirmEmail result, which holds __typename plus the user fields that
 * UserAdapter handles. fromJson makes two passes over one object. The loop picks up __typename,
 * then rewind goes back to the start of the object so readUser can scan it again for its own
 * fields. Because of this the reader must be buffered, and ConfirmEmailAdapter arranges that
 * through obj(true).
 */
package app.graphql.adapter

import app.jalritia.state.ConfirmEmailResult
import app.graphql.UserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConfirmEmailResultAdapter : Adapter<ConfirmEmailResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmEmailResult {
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

        // If the object has no __typename, !! throws a NullPointerException here, even though the
        // user fields were already read.
        return ConfirmEmailResult(
            `__typename` = _typename!!,
            user = user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConfirmEmailResult,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

        UserAdapter.writeUser(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
}
