/*
 * Maps a product object to ProductFields and back. fromJson makes one pass over the object and
 * stores each listed field by its index in RESPONSE_NAMES. It then rewinds and lets
 * ConnectionPriceMatricesFieldsAdapter read the price-matrix fragment from the same object. toJson
 * writes the fourteen named fields in list order, then lets that adapter add its own fields to the
 * object that is still open.
 */
package app.graphql

import apollo.adapter.DateAdapter
import app.graphql.type.DurationMethod
import app.graphql.type.RemoteOptMethod
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * Reads the productFields fragment. After its own fields it rewinds, and the
 * connectionPriceMatricesFields fragment is read from the same object.
 */
object ProductFieldsAdapter : Adapter<ProductFields> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are numbered
     * to match. Inserting a name here means renumbering every later branch.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename", "id", "name", "descriptionText", "price", "validFrom", "validTo", "durationMethod",
        "durationMins", "purchasable", "renewOptMethod", "partners", "freeFloatingDockingFeeAmount",
        "freeMinutesPerDay",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFields {
        // Every field starts null. Only typename and id are forced non-null at the end, so an
        // optional field that is absent just stays null.
        var typename: String? = null
        var id: String? = null
        var name: String? = null
        var descriptionText: String? = null
        var price: Double? = null
        var validFrom: Date? = null
        var validTo: Date? = null
        var durationMethod: DurationMethod? = null
        var durationMins: Int? = null
        var purchasable: Boolean? = null
        var renewOptMethod: RemoteOptMethod? = null
        var partners: List<Partner2>? = null
        var freeFloatingDockingFeeAmount: Double? = null
        var freeMinutesPerDay: Int? = null
        // The loop runs until selectName returns an index with no branch, which the else branch
        // treats as the end of the listed names. If a field appears twice, it is read again and
        // the last value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // __typename and id use the non-nullable StringAdapter. From name onward the
                // fields use NullableStringAdapter and the other nullable adapters.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> descriptionText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null Date before DateAdapter sees the value.
                5 -> validFrom = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> validTo = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                // A null stays null. A string that matches no DurationMethod rawValue becomes
                // UNKNOWN__ instead of throwing. The lookup is a linear scan over values().
                7 -> durationMethod = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { rawValue ->
                    DurationMethod.values().find { it.rawValue == rawValue } ?: DurationMethod.UNKNOWN__
                }
                8 -> durationMins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> purchasable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Same mapping as durationMethod, but against the raw values of RemoteOptMethod.
                10 -> renewOptMethod = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { rawValue ->
                    RemoteOptMethod.values().find { it.rawValue == rawValue } ?: RemoteOptMethod.UNKNOWN__
                }
                // The chain is built from the inside out. obj(true) buffers each partner object so
                // Partner2Adapter can rewind within it, list() reads the JSON array, and
                // nullable() lets the whole array be null.
                11 -> partners = Partner2Adapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                12 -> freeFloatingDockingFeeAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                13 -> freeMinutesPerDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has consumed the object up to its end, so the fragment adapter needs the reader
        // back at the first field.
        reader.rewind()
        // The fragment is read every time, so connectionPriceMatricesFields is never null in the
        // result.
        val connectionPriceMatricesFields = ConnectionPriceMatricesFieldsAdapter.fromJson(reader, customScalarAdapters)
        // typename!! and id!! throw NullPointerException when either field was absent from the
        // object.
        return ProductFields(
            __typename = typename!!,
            id = id!!,
            name = name,
            descriptionText = descriptionText,
            price = price,
            validFrom = validFrom,
            validTo = validTo,
            durationMethod = durationMethod,
            durationMins = durationMins,
            purchasable = purchasable,
            renewOptMethod = renewOptMethod,
            partners = partners,
            freeFloatingDockingFeeAmount = freeFloatingDockingFeeAmount,
            freeMinutesPerDay = freeMinutesPerDay,
            connectionPriceMatricesFields = connectionPriceMatricesFields,
        )
    }

    /**
     * Writes names and values only. The caller opens and closes the object, which lets the
     * fragment adapter on the last line add its fields to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("descriptionText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionText)
        writer.name("price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("validFrom")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.validTo)
        writer.name("durationMethod")
        // Enums are written as their rawValue, and a null enum becomes a JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.durationMethod?.rawValue)
        writer.name("durationMins")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationMins)
        writer.name("purchasable")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasable)
        writer.name("renewOptMethod")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.renewOptMethod?.rawValue)
        writer.name("partners")
        // This must be the same adapter chain as in fromJson so that partners are written in the
        // shape they were read.
        Partner2Adapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.partners)
        writer.name("freeFloatingDockingFeeAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.freeFloatingDockingFeeAmount)
        writer.name("freeMinutesPerDay")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeMinutesPerDay)
        // Written after the fourteen named fields, in the same order as fromJson reads them.
        ConnectionPriceMatricesFieldsAdapter.toJson(writer, customScalarAdapters, value.connectionPriceMatricesFields)
    }
}
