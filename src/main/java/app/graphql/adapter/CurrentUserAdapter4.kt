package app.graphql.adapter

import app.jalritia.state.CurrentUserData2
import app.jalritia.state.CurrentUser3
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * Wraps the currentUser field. That object holds only the optional vehicle reservation, read by
 * CurrentVehicleReservationAdapter.
 */
object CurrentUserAdapter4 : Adapter<CurrentUserData2> {
    val RESPONSE_NAMES = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserData2 {
        var currentUser: CurrentUser3? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    // Null when currentUser is JSON null or absent. The false flag fits
                    // CurrentVehicleReservationAdapter, which reads its field without rewinding.
                    currentUser =
                        Adapters.nullable(Adapters.obj(CurrentVehicleReservationAdapter, false)).fromJson(reader, customScalarAdapters)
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
        Adapters.nullable(Adapters.obj(CurrentVehicleReservationAdapter, false)).toJson(writer, customScalarAdapters,
                value.currentUser)
    }
}
