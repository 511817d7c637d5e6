/*
 * Provides three fixed two-argument folds, chosen by mode, that combine an accumulator with a
 * thread context element. The companion exposes one shared instance per mode.
 */
package app.util

import kotlinx.coroutines.ThreadContextElement
import kotlin.jvm.internal.Lambda

class StateMergeFunction(arity: Int, val mode: Int) : Lambda<Any?>(arity),
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                var acc = p1
                p2.let {
                    if (it is ThreadContextElement<*>) {
                        // A non-Int accumulator counts as 1, so p1 = null with an element gives 2,
                        // p1 = 2 gives 3, and p1 = 0 returns the element itself.
                        val count = p1 as? Int ?: 1
                        acc = if (count == 0) {
                            it
                        } else {
                            count + 1
                        }
                    }
                }
                return acc
            }
            1 -> {
                // Keeps the first non-null value; when p1 is null, a p2 that is not a
                // ThreadContextElement yields null.
                return p1 ?: p2.let { if (it is ThreadContextElement<*>) it else null }
            }
            else -> {
                return p1
            }
        }
    }
    companion object {
        @JvmField
        val MERGE_COUNTS = StateMergeFunction(2, 0)
        @JvmField
        val FIND_FIRST = StateMergeFunction(2, 1)
        @JvmField
        val KEEP_LEFT = StateMergeFunction(2, 2)
    }
}
