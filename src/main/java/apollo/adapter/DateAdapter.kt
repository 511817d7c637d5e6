package apollo.adapter

import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date
import l3.a_2
import l3.k_2
import p3.d_2
import p3.e_2

internal object DateAdapter : a_2<Date> {

    override fun a(reader: d_2, customScalarAdapters: k_2): Date =
        with(reader.nextString()!!) {
            // The offset is folded into epoch millis, and sub-millisecond digits are dropped.
            Date(OffsetDateTime.parse(this).toInstant().toEpochMilli())
        }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: Date
    ) {
        // Always written back in UTC, ending in Z.
        with(Instant.ofEpochMilli(value.time).toString()) {
            writer.v(this)
        }
    }
}
