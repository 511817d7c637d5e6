package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

object CreatedValueAdapter : a_2<LastTripAdditionalMinutes> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): LastTripAdditionalMinutes {
        var createdAt: java.util.Date? = null
        var value: Int? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    // Needs an ISO-8601 timestamp with an offset, or OffsetDateTime.parse throws.
                    // Digits below milliseconds are lost.
                    createdAt = java.util.Date(java.time.OffsetDateTime.parse(reader.nextString()!!).toInstant().toEpochMilli())
                }
                1 -> {
                    value = c_2.b.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Both createdAt and value are required. A missing one throws NullPointerException.
        return LastTripAdditionalMinutes(
            createdAt = createdAt!!,
            value = value!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: LastTripAdditionalMinutes,
    ) {
        writer.j0("createdAt")
        // Written back in UTC with a Z suffix, so the original offset is not kept.
        writer.v(java.time.Instant.ofEpochMilli(value.createdAt.time).toString())

        writer.j0("value")
        // value.value is the Int field of the parameter named value.
        c_2.b.b(writer, customScalarAdapters, value.value)
    }

    @JvmField
    val responseNames = listOf("createdAt", "value")
}
