package app.graphql.adapter

import app.jalritia.state.CurrentUser

/**
 * Reads a CurrentUser holding only emailConfirmed, and this field is required.
 */
object EmailConfirmedAdapter : JsonAdapter<CurrentUser> {
    private val RESPONSE_NAMES = listOf("emailConfirmed")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUser {


        var emailConfirmed: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> emailConfirmed = Adapters.BooleanAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        // Throws a NullPointerException when emailConfirmed never appeared in the object.
        return CurrentUser(
            emailConfirmed = emailConfirmed!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUser
    ) {
        writer.name("emailConfirmed")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.emailConfirmed)
    }
}
