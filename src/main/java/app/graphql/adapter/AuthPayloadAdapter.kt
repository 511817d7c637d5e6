/*
 * Reads and writes the auth payload, which holds a token string and a user object. The user is
 * delegated to AuthenticationResultAdapter through a buffered obj(true) wrapper in both
 * directions.
 */
package app.graphql.adapter

import app.jalritia.state.AuthPayload
import app.jalritia.state.AuthUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data object AuthPayloadAdapter : Adapter<AuthPayload> {

    val RESPONSE_NAMES = listOf(
        "jwt",
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthPayload {
        var jwt: String? = null
        var user: AuthUser? = null

        // The loop runs until selectName returns something other than 0 or 1; both fields are
        // required, so a payload missing either one throws NullPointerException at the !! checks.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> jwt = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> user = AuthenticationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> return AuthPayload(
                    jwt = jwt!!,
                    user = user!!
                )
            }
        }
    }

    /**
     * Writes jwt and then user, using the same buffered user adapter as fromJson so that both
     * directions stay symmetric.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthPayload) {
        writer.name("jwt")
        StringAdapter.toJson(writer, customScalarAdapters, value.jwt)

        writer.name("user")
        AuthenticationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
}
