/*
 * Holds two adapters for mutation results, updateFcmToken and acknowledgePush, each of which is
 * one required Boolean. Both read their single field in one pass and throw if it never appeared.
 * Both write it back as one name/value pair.
 */
package app.graphql.adapter

import app.jalritia.state.AcknowledgePushData
import app.jalritia.state.UpdateFcmTokenData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Converts the updateFcmToken result. For {"updateFcmToken": true}, fromJson returns
 * UpdateFcmTokenData(true).
 */
object UpdateFcmTokenAdapter : Adapter<UpdateFcmTokenData> {
    val RESPONSE_NAMES = listOf("updateFcmToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFcmTokenData {
        var updateFcmToken: Boolean? = null
        // The loop ends at the first selectName result other than 0, and a repeated field keeps
        // its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            updateFcmToken = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return UpdateFcmTokenData(updateFcmToken = updateFcmToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateFcmTokenData) {
        writer.name("updateFcmToken")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.updateFcmToken)
    }
}

/**
 * Has the same shape as UpdateFcmTokenAdapter but for the acknowledgePush field. A missing field
 * throws at the !!.
 */
object AcknowledgePushAdapter : Adapter<AcknowledgePushData> {
    val RESPONSE_NAMES = listOf("acknowledgePush")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgePushData {
        var acknowledgePush: Boolean? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            acknowledgePush = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return AcknowledgePushData(acknowledgePush = acknowledgePush!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgePushData) {
        writer.name("acknowledgePush")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.acknowledgePush)
    }
}
