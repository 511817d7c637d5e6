/*
 * Maps the currentUser query data to CurrentUserData and back through CurrentUser2Adapter. The one
 * field may be null. The nested object is read unbuffered with obj(false), since no rewind is
 * needed for it. It is also wrapped with nullable(), so a JSON null becomes a null currentUser
 * instead of an error.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentUser2
import app.jalritia.state.CurrentUserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentUserAdapter : Adapter<CurrentUserData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserData {
        var _currentUser: CurrentUser2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0      -> _currentUser = CurrentUser2Adapter.obj(false).nullable().fromJson(reader,
                    customScalarAdapters)
                else   -> break
            }
        }

        // If currentUser is missing from the response, it stays null. That is the same result as
        // an explicit null, so the two cases cannot be told apart.
        return CurrentUserData(

            currentUser = _currentUser

            )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserData) {
        writer.name("currentUser")
        CurrentUser2Adapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "currentUser"
    )
}
