/*
 * Converts the revokeDiscountCode result between JSON and RevokeDiscountCodeData. The nested
 * object goes to TypenameVehicleFragmentAdapter wrapped in obj(true), and the buffering matters
 * because that adapter rewinds the reader to read its fragment fields.
 */
package app.graphql.adapter

import app.jalritia.state.RevokeDiscountCodeData
import app.jalritia.state.RevokeDiscountCodeResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data object RevokeDiscountCodeAdapter: Adapter<RevokeDiscountCodeData> {

    val RESPONSE_NAMES = listOf("revokeDiscountCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeDiscountCodeData {
        var revokeDiscountCode: RevokeDiscountCodeResult? = null

        // revokeDiscountCode is required: if the object ends without it, the !! check throws
        // NullPointerException, and with no nullable() wrapper a JSON null is rejected as well.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> revokeDiscountCode = TypenameVehicleFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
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
        TypenameVehicleFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.revokeDiscountCode)
    }
}
