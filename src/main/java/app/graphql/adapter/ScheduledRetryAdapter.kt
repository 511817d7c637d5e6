/*
 * Reads and writes the fields of AsyncProcessCompletionPostponed2: the scheduledAt timestamp, the
 * integers scheduledIn, attempt and attemptsAmount, and a payment failure reason. The companion
 * functions work inside an object the caller has opened. The timestamp is the only field with a
 * custom conversion. It is parsed from a string with an offset into a Date, and written back as an
 * Instant string. The enum travels as its raw string.
 */
package app.graphql.adapter

import app.jalritia.state.AsyncProcessCompletionPostponed2
import app.graphql.type.PaymentFailureReason2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date

abstract class ScheduledRetryAdapter : Adapter<AsyncProcessCompletionPostponed2> {
    companion object {
        fun readRetrySchedule(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AsyncProcessCompletionPostponed2 {
            var _scheduledAt: Date? = null
            var _scheduledIn: Int? = null
            var _attempt: Int? = null
            var _attemptsAmount: Int? = null
            var _paymentFailureReason: PaymentFailureReason2? = null
            while (true) {
                // For scheduledAt, the text must include an offset, or OffsetDateTime.parse
                // throws. The Date keeps only millisecond precision, so any finer fraction of a
                // second is dropped.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // ISO-8601 timestamp with offset
                    0    -> _scheduledAt = Date(OffsetDateTime.parse(reader.nextString()!!).toInstant().toEpochMilli())
                    1    -> _scheduledIn = IntAdapter.fromJson(reader, customScalarAdapters)
                    2    -> _attempt = IntAdapter.fromJson(reader, customScalarAdapters)
                    3    -> _attemptsAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // nextString()!! rejects a JSON null before safeValueOf runs.
                    4    -> _paymentFailureReason = PaymentFailureReason2.safeValueOf(reader.nextString()!!)
                    else -> break
                }
            }

            // All five fields are required. If any one is missing, !! throws here, so a partial
            // object is never built.
            return AsyncProcessCompletionPostponed2(
                scheduledAt = _scheduledAt!!,
                scheduledIn = _scheduledIn!!,
                attempt = _attempt!!,
                attemptsAmount = _attemptsAmount!!,
                paymentFailureReason = _paymentFailureReason!!)
        }

        fun writeRetrySchedule(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AsyncProcessCompletionPostponed2,
        ) {
            writer.name("scheduledAt")
            // Instant.toString always renders UTC with a Z suffix. So an input written with an
            // offset such as +02:00 comes back as the same instant in UTC, without its original
            // offset.
            writer.value(Instant.ofEpochMilli(value.scheduledAt.time).toString())
            writer.name("scheduledIn")
            IntAdapter.toJson(writer, customScalarAdapters, value.scheduledIn)
            writer.name("attempt")
            IntAdapter.toJson(writer, customScalarAdapters, value.attempt)
            writer.name("attemptsAmount")
            IntAdapter.toJson(writer, customScalarAdapters, value.attemptsAmount)
            writer.name("paymentFailureReason")
            writer.value(value.paymentFailureReason.rawValue)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "scheduledAt",
            "scheduledIn",
            "attempt",
            "attemptsAmount",
            "paymentFailureReason"
        )
    }
}
