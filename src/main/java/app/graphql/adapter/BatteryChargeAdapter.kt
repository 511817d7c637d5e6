/*
 * Maps an object with a single optional integer field, batteryCharge, to and from Vehicle2;
 * ActiveTripAdapter uses it for a trip's vehicle.
 */
package app.graphql.adapter

import app.jalritia.state.Vehicle2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object BatteryChargeAdapter : Adapter<Vehicle2> {

    val RESPONSE_NAMES = listOf("batteryCharge")
    /**
     * The loop reads until no listed name remains; a missing or null batteryCharge leaves the
     * value null instead of failing, so for example {} yields Vehicle2(batteryCharge = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Vehicle2 {
        var batteryCharge: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> batteryCharge = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> return Vehicle2(
                    batteryCharge = batteryCharge
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Vehicle2
    ) {
        writer.name("batteryCharge")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.batteryCharge)
    }
}
