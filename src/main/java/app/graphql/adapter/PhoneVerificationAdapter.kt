/*
 * Decodes the createPhoneVerification mutation result, a union of PhoneVerification,
 * PhoneVerificationRateLimit and PhoneVerificationError. PhoneVerificationDataAdapter wraps the
 * single root field. PhoneVerificationAdapter collects every possible branch field into locals in
 * one scan, then builds only the branch that __typename selects. toJson writes __typename and then
 * the fields of whichever branches are non-null.
 */
package app.graphql.adapter

import app.graphql.type.ErrorCode2
import app.jalritia.state.OnPhoneVerification
import app.jalritia.state.OnPhoneVerificationError
import app.jalritia.state.OnPhoneVerificationRateLimit
import app.jalritia.state.PhoneVerification
import app.jalritia.state.PhoneVerificationData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * createPhoneVerification, whose result is one of three types: the fields of the one __typename
 * names are read in the same pass, so the object needs no buffering.
 */
object PhoneVerificationDataAdapter : Adapter<PhoneVerificationData> {
    val RESPONSE_NAMES = listOf("createPhoneVerification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneVerificationData {
        var createPhoneVerification: PhoneVerification? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing createPhoneVerification leaves the value null, and the !! in the else
                // branch throws.
                0 -> createPhoneVerification = PhoneVerificationAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> return PhoneVerificationData(createPhoneVerification = createPhoneVerification!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneVerificationData) {
        writer.name("createPhoneVerification")
        PhoneVerificationAdapter.obj(false).toJson(writer, customScalarAdapters, value.createPhoneVerification)
    }
}

object PhoneVerificationAdapter : Adapter<PhoneVerification> {
    /**
     * These names are the union of all branch fields. Index 0 is __typename, 1 and 2 belong to
     * PhoneVerification, 3 to the rate limit, and 4 and 5 to the error type.
     */
    val RESPONSE_NAMES = listOf("__typename", "sid", "to", "duration", "errorCode", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneVerification {
        var typename: String? = null
        var sid: String? = null
        var to: String? = null
        var duration: Int? = null
        var errorCode: ErrorCode2? = null
        var message: String? = null
        // Every field present is read regardless of __typename, so a field belonging to another
        // branch is decoded and then dropped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> sid = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> to = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                // Unrecognised raw values map to UNKNOWN__
                4 -> errorCode = reader.nextString()!!
                    .let { ErrorCode2.entries.find { e -> e.rawValue == it } ?: ErrorCode2.UNKNOWN__ }
                5 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"__typename":"PhoneVerificationRateLimit","duration":30} gives rateLimit
        // with duration 30 and leaves the other two branches null. A __typename naming none of the
        // three types leaves all three null. The chosen branch's fields are required, so sid!!,
        // duration!! or errorCode!! throws if that branch's field was missing.
        return PhoneVerification(
            typename = typename!!,
            phoneVerification = if (typename == "PhoneVerification") OnPhoneVerification(sid!!, to!!) else null,
            rateLimit = if (typename == "PhoneVerificationRateLimit") OnPhoneVerificationRateLimit(duration!!) else null,
            phoneVerificationError = if (typename == "PhoneVerificationError") OnPhoneVerificationError(errorCode!!, message!!) else null,
        )
    }

    /**
     * Fields are written flat into the caller's open object. When all branches are null, only
     * __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneVerification) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.phoneVerification?.let {
            writer.name("sid")
            StringAdapter.toJson(writer, customScalarAdapters, it.sid)
            writer.name("to")
            StringAdapter.toJson(writer, customScalarAdapters, it.to)
        }
        value.rateLimit?.let {
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, it.duration)
        }
        value.phoneVerificationError?.let {
            writer.name("errorCode")
            // errorCode is written as its rawValue, the same string that fromJson matches.
            writer.value(it.errorCode.rawValue)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, it.message)
        }
    }
}
