/*
 * Collects the source f1 into the downstream collector in a way chosen by kind, with f2 as the
 * extra operand. Kinds 0 and 3 to 6, plus any other value, route through FlowCollectorWrapper with
 * a fixed mode number. Kind 1 adds a catch handler, and kind 2 combines three flows.
 */
package app.location.consent

import app.flow.FlowCollectorWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class SwitchingFlow(
    private val f1: Any?,
    private val kind: Int,
    private val f2: Any?
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (f1 as Flow<Any?>).collect(FlowCollectorWrapper(collector, 1, f2))
            }
            // Here f2 must be the catch handler, which receives any upstream exception.
            1 -> {
                (f1 as Flow<Any?>)
                    .catch(f2 as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    .collect(collector)
            }
            2 -> {
                val flows = f1 as Array<Flow<Any?>>
                // f1 must be an array holding at least three flows, and only the first three are
                // used. Nothing is emitted until each of them has emitted once; after that, every
                // new value from any of them passes the latest three through f2.
                combine(flows[0], flows[1], flows[2], f2 as suspend (Any?, Any?, Any?) -> Any?)
                    .collect(collector)
            }
            3 -> {
                (f1 as Flow<Any?>).collect(FlowCollectorWrapper(collector, 7, f2))
            }
            4 -> {
                (f1 as Flow<Any?>).collect(FlowCollectorWrapper(collector, 8, f2))
            }
            5 -> {
                (f1 as Flow<Any?>).collect(FlowCollectorWrapper(collector, 9, f2))
            }
            6 -> {
                (f1 as Flow<Any?>).collect(FlowCollectorWrapper(collector, 10, f2))
            }
            else -> {
                (f1 as Flow<Any?>).collect(FlowCollectorWrapper(collector, 11, f2))
            }
        }
    }
}
