/*
 * Holds three mutations that each answer with one Boolean field, and the one adapter they share to
 * read it. Each mutation builds a PartnerFlagAdapter with its own field name, so a single class
 * reads shareObosDayPass, submitBelnoVioInput or confirmOrder. The name given must match the field
 * in that mutation's document(). ConfirmOrderMutation's comment places it after
 * SubmitBelnoVioInputMutation for the same order, but nothing here enforces that order of calls.
 * All three return PartnerFlagData rather than a Data class of their own.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The partner operations that answer with a flag, whether the server did it: an OBOS member's day
 * pass shared by email, a partner's details sent for an order, and the order confirmed.
 */
data class PartnerFlagData(val done: Boolean) : Mutation.Data

/** Reads the mutation's one field, [field], as [PartnerFlagData]. */
class PartnerFlagAdapter(private val field: String) : Adapter<PartnerFlagData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerFlagData {
        var done: Boolean? = null
        // The loop runs to the end of the object and skips other fields. done stays null if
        // [field] never appears, and then the !! below throws a NullPointerException instead of
        // returning a value.
        while (reader.selectName(listOf(field)) == 0) {
            done = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return PartnerFlagData(done!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerFlagData) {
        // Writes the same field name the reader looks up, so a value written here reads back
        // unchanged.
        writer.name(field)
        BooleanAdapter.toJson(writer, customScalarAdapters, value.done)
    }
}

/** Shares one of the signed-in OBOS member's day passes with the rider at [email]. */
data class ShareObosDayPassMutation(val email: String) : Mutation<PartnerFlagData> {
    /**
     * The field name passed here is the key the answer carries; PartnerFlagAdapter reads only that
     * key.
     */
    override fun adapter(): Adapter<PartnerFlagData> = PartnerFlagAdapter("shareObosDayPass").obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, email)
    }

    /**
     * The id is just the operation name, so it is the same for every email.
     */
    override fun id(): String = name()

    override fun document(): String =
        "mutation ShareObosDayPass(\$email: String!) { shareObosDayPass(email: \$email) }"

    override fun name(): String = "ShareObosDayPass"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

/** Sends the partner's details (phone country code and number, date of birth) for the order [orderId]. */
data class SubmitBelnoVioInputMutation(
    val orderId: String,
    val phoneCountryCode: Int,
    val phoneNumber: String,
    val dateOfBirth: String,
) : Mutation<PartnerFlagData> {
    override fun adapter(): Adapter<PartnerFlagData> = PartnerFlagAdapter("submitBelnoVioInput").obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, orderId)
        // The second variable is a nested input object built inline. Its three keys must match the
        // fields of the BelnoVioInput type named in document(). phoneCountryCode goes out as a
        // JSON number while phoneNumber stays a string, so a number such as "0123" keeps its
        // leading zero.
        writer.name("input")
        writer.beginObject()
        writer.name("phoneCountryCode")
        IntAdapter.toJson(writer, customScalarAdapters, phoneCountryCode)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, phoneNumber)
        writer.name("dateOfBirth")
        StringAdapter.toJson(writer, customScalarAdapters, dateOfBirth)
        writer.endObject()
    }

    override fun id(): String = name()

    override fun document(): String =
        "mutation SubmitBelnoVioInput(\$orderId: ID!, \$input: BelnoVioInput!) { submitBelnoVioInput(orderId: \$orderId, input: \$input) }"

    override fun name(): String = "SubmitBelnoVioInput"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}

/** Confirms the order [orderId] whose partner's details were sent. */
data class ConfirmOrderMutation(val orderId: String) : Mutation<PartnerFlagData> {
    override fun adapter(): Adapter<PartnerFlagData> = PartnerFlagAdapter("confirmOrder").obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, orderId)
    }

    override fun id(): String = name()

    override fun document(): String =
        "mutation ConfirmOrder(\$orderId: ID!) { confirmOrder(orderId: \$orderId) }"

    override fun name(): String = "ConfirmOrder"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
