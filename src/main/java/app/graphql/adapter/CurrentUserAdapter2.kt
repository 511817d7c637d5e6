/*
 * Converts the current-user query result, whose only field is currentUser, between JSON and
 * CurrentUserQuery. The user object goes through AuthenticationResultAdapter, imported here as
 * UserAdapter. It is wrapped in obj(true) for a buffered copy and in nullable() so that a JSON
 * null maps to a null currentUser.
 */
package app.graphql.adapter

import app.jalritia.state.AuthUser as CurrentUserField
import app.jalritia.state.CurrentUserQuery
import app.graphql.adapter.AuthenticationResultAdapter as UserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

data object CurrentUserAdapter2: Adapter<CurrentUserQuery> {

    val RESPONSE_NAMES = listOf("currentUser")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserQuery {
        var currentUser: CurrentUserField? = null

        // Unlike the auth payload, currentUser is not required: an object without it, or with
        // null, returns a query whose currentUser is null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentUser = UserAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return CurrentUserQuery(
                    currentUser = currentUser
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserQuery
    ) {
        writer.name("currentUser")
        UserAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
}
