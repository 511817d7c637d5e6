/*
 * Adapts a Kotlin function to a LiveData Observer. `onChanged` forwards each value to `callback`,
 * and equals, hashCode and getFunctionDelegate all go through that same callback. Two wrappers
 * built from one function object therefore compare equal and hash alike, so a new wrapper around a
 * registered function matches the registered one wherever observers are found by equality. `label`
 * only picks a branch in each `when`. For any label, 0 to 19 or else, each method runs identical
 * code.
 */
package app.stationlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that passes every update to [callback]; wrappers around the same callback are equal.
 */
public class ObserverWrapper<V> : Observer<V>, FunctionAdapter {
    /**
     * Equality here is the function object's own equals, which for an ordinary lambda instance is
     * identity. Two separate lambdas with the same body make unequal wrappers.
     */
    val callback: (Any?) -> Any?

    val label: Int

    /**
     * Defaults `label` to 10, which lands in the explicit 10 branch of every `when`.
     */
    constructor(callback: (Any?) -> Any?) : this(callback, 10)

    constructor(callback: (Any?) -> Any?, label: Int) {
        this.callback = callback
        this.label = label
    }

    /**
     * Passes `t` unchanged to `callback` whatever the label; the callback's return value is
     * dropped.
     */
    override fun onChanged(t: V) {
        when (label) {
            0 -> callback(t)
            1 -> callback(t)
            2 -> callback(t)
            3 -> callback(t)
            4 -> callback(t)
            5 -> callback(t)
            6 -> callback(t)
            7 -> callback(t)
            8 -> callback(t)
            9 -> callback(t)
            10 -> callback(t)
            11 -> callback(t)
            12 -> callback(t)
            13 -> callback(t)
            14 -> callback(t)
            15 -> callback(t)
            16 -> callback(t)
            17 -> callback(t)
            18 -> callback(t)
            19 -> callback(t)
            else -> {
                callback(t)
            }
        }
    }


    /**
     * True for any object that is both an Observer and a FunctionAdapter whose delegate equals
     * `callback`, so it can match an adapter of another class wrapping the same function. For
     * example, ObserverWrapper(f, 0) equals ObserverWrapper(f, 7). Null and objects that are not
     * adapters give false.
     */
    override fun equals(other: Any?): Boolean {
        when (label) {
            0 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            1 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            2 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            3 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            4 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            5 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            6 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            7 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            8 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            9 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            10 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            11 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            12 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            13 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            14 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            15 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            16 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            17 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            18 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            19 -> return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            else -> {
                return (other is Observer<*>) && ((other is FunctionAdapter) && callback == other.getFunctionDelegate())
            }
        }
    }

    /**
     * Uses the callback's hash so hashing agrees with equals: wrappers that are equal through a
     * shared callback get the same hash.
     */
    override fun hashCode(): Int {
        when (label) {
            0 -> return callback.hashCode()
            1 -> return callback.hashCode()
            2 -> return callback.hashCode()
            3 -> return callback.hashCode()
            4 -> return callback.hashCode()
            5 -> return callback.hashCode()
            6 -> return callback.hashCode()
            7 -> return callback.hashCode()
            8 -> return callback.hashCode()
            9 -> return callback.hashCode()
            10 -> return callback.hashCode()
            11 -> return callback.hashCode()
            12 -> return callback.hashCode()
            13 -> return callback.hashCode()
            14 -> return callback.hashCode()
            15 -> return callback.hashCode()
            16 -> return callback.hashCode()
            17 -> return callback.hashCode()
            18 -> return callback.hashCode()
            19 -> return callback.hashCode()
            else -> {
                return callback.hashCode()
            }
        }
    }

    /**
     * Exposes `callback` as the delegate that `equals` reads from the other object when two
     * adapters are compared.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (label) {
            0 -> return callback
            1 -> return callback
            2 -> return callback
            3 -> return callback
            4 -> return callback
            5 -> return callback
            6 -> return callback
            7 -> return callback
            8 -> return callback
            9 -> return callback
            10 -> return callback
            11 -> return callback
            12 -> return callback
            13 -> return callback
            14 -> return callback
            15 -> return callback
            16 -> return callback
            17 -> return callback
            18 -> return callback
            19 -> return callback
            else -> {
                return callback
            }
        }
    }

}
