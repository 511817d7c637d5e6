/*
 * Reads and writes an async process result whose concrete shape is chosen from its __typename.
 * fromJson scans the object once for __typename only. Then, for each of four candidate types, it
 * evaluates a possibleTypes condition; when one holds, it rewinds the reader and hands the whole
 * object to that type's adapter, which rereads the same fields from the start. The reader must
 * therefore support rewind, as a buffered one from obj(true) does. toJson writes __typename and
 * lets each non-null branch write its fields into the same object, so branches end up as sibling
 * keys rather than nested objects.
 */
package app.graphql.adapter

import app.jalritia.state.AsyncProcessCompleted2
import app.jalritia.state.AsyncProcessCompletionPostponed2
import app.jalritia.state.AsyncProcessResult
import app.jalritia.state.OnAsyncProcessCompletionPending
import app.jalritia.state.OnAsyncProcessFailed
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AsyncProcessResultAdapter : Adapter<AsyncProcessResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AsyncProcessResult {


        var __typename: String? = null
        // selectName yields 0 for __typename and any other result ends the loop, so if the key
        // repeats the value read last wins.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        // A missing __typename throws IllegalStateException with this message, because no branch
        // can be chosen without it.
        checkNotNull(__typename) { "__typename was not found" }

        // evaluate receives the variables and the resolver as well as the typename, so a result is
        // not decided by comparing names alone.
        val resolver = customScalarAdapters.adapterContext
        // The four checks below are independent of each other: each one whose condition evaluates
        // true fills its own field, and every branch that does not match stays null.
        var asyncProcessCompleted: AsyncProcessCompleted2? = null
        if (possibleTypes("AsyncProcessCompleted").evaluate(
                resolver.variables(),
                __typename,
                resolver,
                null
            )
        ) {
            // Rewinding goes back to the start of the object, including __typename, because the
            // first pass has already moved past fields the branch adapter needs.
            reader.rewind()
            asyncProcessCompleted =
                AsyncProcessCompletedAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
        }

        var onAsyncProcessCompletionPending: OnAsyncProcessCompletionPending? = null
        if (possibleTypes("AsyncProcessCompletionPending").evaluate(
                resolver.variables(),
                __typename,
                resolver,
                null
            )
        ) {
            reader.rewind()
            onAsyncProcessCompletionPending =
                OnAsyncProcessCompletionPendingAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
        }

        var onAsyncProcessFailed: OnAsyncProcessFailed? = null
        if (possibleTypes("AsyncProcessFailed").evaluate(
                resolver.variables(),
                __typename,
                resolver,
                null
            )
        ) {
            reader.rewind()
            onAsyncProcessFailed =
                PaymentFailureReasonAdapter.readPaymentFailureReason(
                    reader,
                    customScalarAdapters
                )
        }

        var asyncProcessCompletionPostponed: AsyncProcessCompletionPostponed2? =
            null
        if (possibleTypes("AsyncProcessCompletionPostponed").evaluate(
                resolver.variables(),
                __typename,
                resolver,
                null
            )
        ) {
            reader.rewind()
            asyncProcessCompletionPostponed =
                ScheduledRetryAdapter.readRetrySchedule(
                    reader,
                    customScalarAdapters
                )
        }


        // For a typename that matches none of the four conditions, all four branch fields are null
        // and only typename is set.
        return AsyncProcessResult(
            typename = __typename,
            asyncProcessCompleted = asyncProcessCompleted,
            onAsyncProcessCompletionPending = onAsyncProcessCompletionPending,
            onAsyncProcessFailed = onAsyncProcessFailed,
            asyncProcessCompletionPostponed = asyncProcessCompletionPostponed,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AsyncProcessResult
    ) {
        // This method opens no object of its own, so the caller must already have begun one for
        // these keys to land in.
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.typename
        )
        // Each non-null branch writes its fields at the same level as __typename, mirroring how
        // fromJson read them from the one shared object; a null branch writes nothing.
        value.asyncProcessCompleted?.let {
            AsyncProcessCompletedAdapter.toJson(
                writer,
                customScalarAdapters,
                it
            )
        }
        value.onAsyncProcessCompletionPending?.let {
            OnAsyncProcessCompletionPendingAdapter.toJson(
                writer,
                customScalarAdapters,
                it
            )
        }
        value.onAsyncProcessFailed?.let {
            PaymentFailureReasonAdapter.writePaymentFailureReason(
                writer,
                customScalarAdapters,
                it
            )
        }
        value.asyncProcessCompletionPostponed?.let {
            ScheduledRetryAdapter.writeRetrySchedule(
                writer,
                customScalarAdapters,
                it
            )
        }

    }
}
