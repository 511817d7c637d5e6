/*
 * Maps a response object whose single key, currentUser, holds a nullable user read by
 * EmailConfirmedAdapter, wrapped with obj(false) so the inner object is opened and closed around
 * its fields without buffering.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentUser
import app.jalritia.state.CurrentUserResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CurrentUserAdapter5 : Adapter<CurrentUserResponse> {
    private val RESPONSE_NAMES = listOf("currentUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUserResponse {


        // Stays null both when currentUser is JSON null and when the key is absent, because the
        // loop then ends without assigning it.
        var currentUser: CurrentUser? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentUser =
                    NullableAdapter(EmailConfirmedAdapter.obj(false))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CurrentUserResponse(
            currentUser = currentUser,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserResponse
    ) {
        // A null currentUser is written as an explicit JSON null rather than being omitted.
        writer.name("currentUser")
        NullableAdapter(EmailConfirmedAdapter.obj(false)).toJson(
            writer,
            customScalarAdapters,
            value.currentUser
        )
    }
}
