/*
 * Maps an object with a single currentUser field to CurrentUserData2 and passes the nested user
 * object to CurrentVehicleReservationAdapter. The delegate is wrapped with obj(false), which opens
 * and closes the nested JSON object without buffering it, and with nullable(), so a JSON null
 * gives a null currentUser.
 */
package app.graphql.adapter

import app.jalritia.state.CurrentUserData2
import app.jalritia.state.CurrentUser3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentUserAdapter4 : Adapter<CurrentUserData2> {
    val RESPONSE_NAMES = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserData2 {
        // Stays null when currentUser is absent, the same result as a JSON null.
        var currentUser: CurrentUser3? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    currentUser =
                        CurrentVehicleReservationAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return CurrentUserData2(
            currentUser = currentUser
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserData2) {
        writer.name("currentUser")
        // Uses the same obj(false).nullable() chain as fromJson, so written output reads back into
        // the same shape.
        CurrentVehicleReservationAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
                value.currentUser)
    }
}
