/*
 * Maps the query object with a single currentUser field to CurrentUserData and back. Reading and
 * writing both pass the field to CurrentTripQueryAdapter. That adapter is wrapped in obj(true),
 * which buffers the nested object so it can be rewound, and in nullable(), so a JSON null or an
 * absent field gives currentUser = null.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentTripQuery
import app.state.CurrentUserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentUserAdapter3 : Adapter<CurrentUserData> {
    val RESPONSE_NAMES = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserData {
        var currentUser: CurrentTripQuery? = null
        // selectName skips keys it does not list; any result other than 0 ends the loop, which
        // happens once the object has nothing more to offer.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    currentUser = CurrentTripQueryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }
        return CurrentUserData(currentUser = currentUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserData) {
        writer.name("currentUser")
        CurrentTripQueryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
}
