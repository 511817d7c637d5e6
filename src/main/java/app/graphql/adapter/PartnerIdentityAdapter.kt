/*
 * Reads and writes the four required fields of a partner identity as PartnerIdentity. It runs
 * inside an already-open object, as PartnerAccountResultAdapter uses it after rewinding, so read
 * stops at the object's end and write emits only name/value pairs.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.PartnerIdentity
import app.graphql.type.PartnerId2

object PartnerIdentityAdapter {
    /**
     * The list order sets the index selectName returns for each key: partnerId is 0,
     * identificationNumber 1, serialNumber 2 and isValid 3, matching the branches in read.
     */
    val responseNames =
        listOf(
            "partnerId",
            "identificationNumber",
            "serialNumber",
            "isValid"
        )

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerIdentity {
        var partnerId: PartnerId2? = null
        var identificationNumber: Int? = null
        var serialNumber: String? = null
        var isValid: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A partnerId string that is not among PartnerId2's raw values becomes UNKNOWN__,
                // while a JSON null throws at the !!.
                0 -> partnerId = reader.nextString()!!.let { rawValue -> PartnerId2.values().find { it.rawValue == rawValue } ?: PartnerId2.UNKNOWN__ }
                1 -> identificationNumber = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isValid = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // All four keys must appear; if any one is missing, its variable stays null and the
        // matching !! throws NullPointerException.
        return PartnerIdentity(
            partnerId = partnerId!!,
            identificationNumber = identificationNumber!!,
            serialNumber = serialNumber!!,
            isValid = isValid!!
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerIdentity,
    ) {
        writer.name("partnerId")
        value.partnerId.rawValue.let { writer.value(it) }
        writer.name("identificationNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.identificationNumber)
        writer.name("serialNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
        writer.name("isValid")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isValid)
    }
}
