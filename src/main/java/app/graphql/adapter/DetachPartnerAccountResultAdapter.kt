/*
 * Decodes a result whose shape depends on __typename into DetachPartnerAccountResult. fromJson
 * first scans for __typename. Then, for each type condition that matches, it rewinds the reader
 * and lets the matching adapter read the whole object again, so the reader must be a buffered one
 * such as obj(true) supplies. toJson writes __typename and then the fields of whichever parts are
 * present, all into the same object.
 */
package app.graphql.adapter

import app.state.DetachPartnerAccountResult
import app.jalritia.state.OnPartnerAccountDetached
import app.jalritia.state.RemoteDetachPartnerError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object DetachPartnerAccountResultAdapter : Adapter<DetachPartnerAccountResult> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetachPartnerAccountResult {
        var onPartnerAccountDetached: OnPartnerAccountDetached? = null
        var remoteDetachPartnerError: RemoteDetachPartnerError? = null

        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without __typename stops here with IllegalStateException, and nothing after
        // this line runs.
        val kotlin_String__typename = __typename ?: error("__typename was not found")

        // The adapter context carries the operation variables, which evaluate receives alongside
        // the typename.
        val toplevelContext = customScalarAdapters.adapterContext

        // Each matching type condition reads the same object again
        if (possibleTypes("PartnerAccountDetached").evaluate(toplevelContext.variables(), kotlin_String__typename, toplevelContext, null)) {
            reader.rewind()
            onPartnerAccountDetached = OnPartnerAccountDetachedAdapter.fromJson(reader, customScalarAdapters)
        }

        // The two checks are independent rather than else-if. __typename "PartnerAccountDetached"
        // fills only onPartnerAccountDetached, "DetachPartnerAccountError" fills only
        // remoteDetachPartnerError, and any other name leaves both null.
        if (possibleTypes("DetachPartnerAccountError").evaluate(toplevelContext.variables(), kotlin_String__typename, toplevelContext, null)) {
            reader.rewind()
            remoteDetachPartnerError = RemoteDetachPartnerErrorAdapter.fromJson(reader, customScalarAdapters)
        }

        return DetachPartnerAccountResult(
            __typename = kotlin_String__typename,
            onPartnerAccountDetached = onPartnerAccountDetached,
            remoteDetachPartnerError = remoteDetachPartnerError
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetachPartnerAccountResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        value.onPartnerAccountDetached?.let { OnPartnerAccountDetachedAdapter.toJson(writer, customScalarAdapters, it) }
        // Nothing here checks these parts against __typename. A value with both parts set writes
        // both sets of fields into one object.
        value.remoteDetachPartnerError?.let { RemoteDetachPartnerErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
