package app.graphql.adapter

import app.jalritia.state.CurrentUser
import app.jalritia.state.CurrentUserResponse

/**
 * Wraps currentUser, which may be null. When it is present, it must carry emailConfirmed or
 * reading throws.
 */
object CurrentUserAdapter5 : JsonAdapter<CurrentUserResponse> {
    private val RESPONSE_NAMES = listOf("currentUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUserResponse {


        var currentUser: CurrentUser? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An unbuffered read is enough here because EmailConfirmedAdapter reads its field
                // in one pass without rewinding.
                0 -> currentUser =
                    Adapters.NullableAdapter(EmailConfirmedAdapter.obj(false))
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
        writer.name("currentUser")
        Adapters.NullableAdapter(EmailConfirmedAdapter.obj(false)).toJson(
            writer,
            customScalarAdapters,
            value.currentUser
        )
    }
}
