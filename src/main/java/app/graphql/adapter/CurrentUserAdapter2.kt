package app.graphql.adapter

import app.jalritia.state.CurrentUserField
import app.jalritia.state.CurrentUserQuery
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * currentUser is optional: an absent key or a JSON null both give a null currentUser.
 */
data object CurrentUserAdapter2: Adapter<CurrentUserQuery> {

    val RESPONSE_NAMES = listOf("currentUser")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserQuery {
        var currentUser: CurrentUserField? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.nullable lets a JSON null through, so only non-null values reach
                // UserAdapter.
                0 -> currentUser = Adapters.nullable(Adapters.obj(UserAdapter, false)).fromJson(reader, customScalarAdapters)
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
        Adapters.nullable(Adapters.obj(UserAdapter, false)).toJson(writer, customScalarAdapters, value.currentUser)
    }
}
