package app.graphql.adapter

import app.jalritia.state.RevokeDiscountCodeData
import app.jalritia.state.RevokeDiscountCodeResult
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * revokeDiscountCode is required, and its absence throws NullPointerException when the object
 * ends.
 */
data object RevokeDiscountCodeAdapter: Adapter<RevokeDiscountCodeData> {

    val RESPONSE_NAMES = listOf("revokeDiscountCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeDiscountCodeData {
        var revokeDiscountCode: RevokeDiscountCodeResult? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read and write both pass true to Adapters.obj. Change the flag in both calls
                // together.
                0 -> revokeDiscountCode = Adapters.obj(TypenameVehicleFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                else -> return RevokeDiscountCodeData(revokeDiscountCode!!)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RevokeDiscountCodeData
    ) {
        writer.name("revokeDiscountCode")
        Adapters.obj(TypenameVehicleFragmentAdapter, true).toJson(writer, customScalarAdapters, value.revokeDiscountCode)
    }
}
