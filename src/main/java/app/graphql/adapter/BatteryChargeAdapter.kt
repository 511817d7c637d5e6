package app.graphql.adapter

import app.jalritia.state.Vehicle2
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * A missing or null batteryCharge gives a Vehicle2 with a null charge; no field here is required.
 */
data object BatteryChargeAdapter : Adapter<Vehicle2> {

    val RESPONSE_NAMES = listOf("batteryCharge")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Vehicle2 {
        var batteryCharge: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> batteryCharge = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
        // NullableIntAdapter writes a null charge as a JSON null rather than leaving out the key.
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.batteryCharge)
    }
}
