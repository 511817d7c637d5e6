package app.graphql.adapter

import app.jalritia.state.AuthPayload
import app.jalritia.state.AuthUser
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * jwt and user are both required. If either is missing, the !! throws NullPointerException when
 * the object ends.
 */
data object AuthPayloadAdapter : Adapter<AuthPayload> {

    val RESPONSE_NAMES = listOf(
        "jwt",
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthPayload {
        var jwt: String? = null
        var user: AuthUser? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> jwt = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // user is read through Adapters.obj with true, exactly as in toJson; change the
                // two together.
                1 -> user = Adapters.obj(AuthenticationResultAdapter, true).fromJson(reader, customScalarAdapters)
                else -> return AuthPayload(
                    jwt = jwt!!,
                    user = user!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthPayload) {
        writer.name("jwt")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.jwt)

        writer.name("user")
        Adapters.obj(AuthenticationResultAdapter, true).toJson(writer, customScalarAdapters, value.user)
    }
}
