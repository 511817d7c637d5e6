package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import api.type.DeletionRequestor
import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

object RequestInfoAdapter : a_2<DeletionRequest> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): DeletionRequest {
        var requestedAt: java.util.Date? = null
        var requestedBy: DeletionRequestor? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    // The text must be ISO-8601 with an offset, or OffsetDateTime.parse throws
                    // DateTimeParseException. Precision below one millisecond is dropped.
                    requestedAt = java.util.Date(java.time.OffsetDateTime.parse(reader.nextString()!!).toInstant().toEpochMilli())
                }
                1 -> {
                    requestedBy = c_2.a(GeneratedTypeAdapter.deletionRequestorAdapter).a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // requestedAt is required, while requestedBy may be null.
        return DeletionRequest(
            requestedAt = requestedAt!!,
            requestedBy = requestedBy,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: DeletionRequest,
    ) {
        writer.j0("requestedAt")
        // Instant.toString writes UTC with a Z suffix. An input with offset +02:00 therefore comes
        // back two hours earlier on the clock, but at the same instant.
        writer.v(java.time.Instant.ofEpochMilli(value.requestedAt.time).toString())

        writer.j0("requestedBy")
        c_2.a(GeneratedTypeAdapter.deletionRequestorAdapter).b(writer, customScalarAdapters, value.requestedBy)
    }

    @JvmField
    val responseNames = listOf("requestedAt", "requestedBy")
}
