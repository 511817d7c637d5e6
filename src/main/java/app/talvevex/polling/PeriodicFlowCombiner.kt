/*
 * Merges an upstream source with a fixed-period ticker. The source and the ticker each run as
 * producer channels, and a select loop waits on whichever fires first. ReceivedValueHandler gets
 * each upstream result, the shared lastValue ref and the ticker. TickHandler gets the downstream
 * collector and the same ref. The loop stops once the ref holds the done marker.
 */
package app.talvevex.polling

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import markers.Symbols
import selection.RegistrationState
import selection.Selector
import support.ChannelBuilders
import tasks.TaskScope

class PeriodicFlowCombiner(
    private val interval: Long,
    private val source: ValueSource
) : suspend (TaskScope, ValueCollector) -> Unit {

    override suspend fun invoke(scope: TaskScope, downstream: ValueCollector) {
        val values = ChannelBuilders.launchProducer(scope, -1, SourceProducer(source), 1)
        // Shared by both handlers and starts as null; the loop's exit test reads it after every
        // selection.
        val lastValue = Ref.ObjectRef<Any?>()
        val interval = this.interval
        require(interval >= 0L) { "Expected non-negative delay, but has $interval ms" }
        require(interval >= 0L) { "Expected non-negative initial delay, but has $interval ms" }
        // The same interval is used for the ticker's initial delay and its period.
        val ticker = ChannelBuilders.launchProducer(scope, 0, TickerProducer(interval, interval), 1)

        // Waits on either the next upstream value or the next tick until the done marker is stored.
        while (lastValue.element !== Symbols.DONE) {
            // A fresh selector is built on each pass, and both clauses are registered again on it.
            val selector = Selector(coroutineContext)
            selector.register(values.receiveResultClause(), ReceivedValueHandler(lastValue, ticker))
            selector.register(ticker.receiveClause(), TickHandler(downstream, lastValue))
            // If the selector is still in its registration state after both registrations, it
            // completes without suspending; otherwise it suspends until a clause fires.
            if (Selector.STATE.get(selector) is RegistrationState) {
                selector.completeFast()
            } else {
                selector.completeSuspending()
            }
        }
    }
}
