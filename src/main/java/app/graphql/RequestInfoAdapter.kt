/*
 * Converts a deletion request, made of a required timestamp and an optional requestor, between
 * JSON and DeletionRequest. fromJson collects both keys by their index in responseNames and then
 * builds the object. toJson writes both keys back under the same names. The requestor goes through
 * the shared deletionRequestorAdapter, wrapped with nullable so that null is read and written as
 * JSON null.
 */
package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.DeletionRequestor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object RequestInfoAdapter : Adapter<DeletionRequest> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeletionRequest {
        var requestedAt: java.util.Date? = null
        var requestedBy: DeletionRequestor? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    // The string needs an offset for parsing, and the Date keeps only
                    // milliseconds. toJson writes the instant in UTC, so an input at +01:00 comes
                    // back one hour shifted, with a Z suffix.
                    requestedAt = java.util.Date(java.time.OffsetDateTime.parse(reader.nextString()!!).toInstant().toEpochMilli())
                }
                1 -> {
                    requestedBy = GeneratedTypeAdapter.deletionRequestorAdapter.nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return DeletionRequest(
            requestedAt = requestedAt!!,
            requestedBy = requestedBy,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeletionRequest,
    ) {
        writer.name("requestedAt")
        writer.value(java.time.Instant.ofEpochMilli(value.requestedAt.time).toString())

        writer.name("requestedBy")
        GeneratedTypeAdapter.deletionRequestorAdapter.nullable().toJson(writer, customScalarAdapters, value.requestedBy)
    }

    @JvmField
    val responseNames = listOf("requestedAt", "requestedBy")
}
