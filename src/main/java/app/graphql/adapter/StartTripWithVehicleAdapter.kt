/*
 * Wraps the required startTripWithVehicle field in StartTripWithVehicle. The nested object is read
 * by TypenameObjectAdapter through obj(true). That buffering is needed because
 * TypenameObjectAdapter rewinds after reading __typename, so that it can pass the same object to
 * TripAdapter.
 */
package app.graphql.adapter

import app.state.StartTripWithVehicle
import app.state.TypenameObject
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object StartTripWithVehicleAdapter : Adapter<StartTripWithVehicle> {
    val RESPONSE_NAMES = listOf("startTripWithVehicle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartTripWithVehicle {
        var typenameObject: TypenameObject? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typenameObject = TypenameObjectAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing startTripWithVehicle key throws NullPointerException here.
        typenameObject!!

        return StartTripWithVehicle(typenameObject = typenameObject)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartTripWithVehicle) {
        writer.name("startTripWithVehicle")
        // Writing uses the same obj(true) wrapper, which opens and closes the nested object around
        // TypenameObjectAdapter's fields.
        TypenameObjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.typenameObject)
    }
}
