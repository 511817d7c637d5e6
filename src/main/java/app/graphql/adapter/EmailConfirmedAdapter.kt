/*
 * Reads and writes the fields of a user object that carries only the boolean emailConfirmed; the
 * enclosing braces come from the obj wrapper its callers apply, not from this adapter.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmailConfirmedAdapter : Adapter<CurrentUser> {
    private val RESPONSE_NAMES = listOf("emailConfirmed")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUser {


        // A repeated emailConfirmed key overwrites the earlier value.
        var emailConfirmed: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> emailConfirmed = BooleanAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        // A missing emailConfirmed makes the !! throw NullPointerException, because the field is
        // required and BooleanAdapter never yields null.
        return CurrentUser(
            emailConfirmed!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUser
    ) {
        writer.name("emailConfirmed")
        // Only the key and value are written, with no beginObject or endObject here.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.emailConfirmed)
    }
}
