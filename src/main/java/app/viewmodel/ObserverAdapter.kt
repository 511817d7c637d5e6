/*
 * Adapts a function (T) -> Unit to the androidx.lifecycle Observer interface and exposes that
 * function through FunctionAdapter, so the wrapped function, not the adapter object, defines
 * identity. onChanged forwards each value, and getFunctionDelegate returns the function. equals
 * and hashCode both rest on that function, which keeps them consistent for hash-based collections.
 * Every branch of every when here is the same, so kind never changes any result.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that hands every value to the wrapped function. Two adapters are equal
// when they wrap the same function.
class `ObserverAdapter`<T>(@JvmField val function: (T) -> Unit, @JvmField val kind: Int) : Observer<T>, FunctionAdapter {

  // Overload told apart from the primary constructor only by its extra flag.
  @Suppress("UNUSED_PARAMETER")
  constructor(function: (T) -> Unit, kind: Int, overloadMarker: Boolean) : this(function, kind)

  /**
   * Other adapters' equals checks call this: another ObserverAdapter, or any Observer that is also
   * a FunctionAdapter, compares its own function against this value.
   */
  override fun getFunctionDelegate(): Function<*>
    = when(kind) {
        // Returns the same reference that was passed to the constructor, not a copy or a wrapper,
        // so equality tests against it compare with the original function.
        0 -> function
        1 -> function
        2 -> function
        3 -> function
        4 -> function
        5 -> function
        6 -> function
        7 -> function
        8 -> function
        9 -> function
        10 -> function
        11 -> function
        12 -> function
        13 -> function
        14 -> function
        15 -> function
        16 -> function
        17 -> function
        18 -> function
        19 -> function
        20 -> function
        21 -> function
        22 -> function
        23 -> function
        24 -> function
        25 -> function
        26 -> function
        27 -> function
        28 -> function
        else -> function
      }

  /**
   * True for any Observer that is also a FunctionAdapter whose delegate equals this function,
   * whatever its class or kind. For example, ObserverAdapter(f, 0) equals ObserverAdapter(f, 5),
   * so a freshly built adapter around the same f matches one built earlier. A null or a plain
   * Observer gives false. The functions' own equals decides the match; for an object that does not
   * override it, that means identity, so two separately written lambdas with the same body do not
   * match.
   */
  override open operator fun `equals`(other: Any?): Boolean = when(kind) {
      // The Observer check comes first, so a FunctionAdapter that is not an Observer never
      // matches, even with the same delegate.
      0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      1 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      2 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      3 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      4 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      5 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      6 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      7 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      8 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      9 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      10 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      11 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      12 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      13 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      14 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      15 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      16 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      17 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      18 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      19 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      20 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      21 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      22 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      23 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      24 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      25 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      26 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      27 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      28 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
      else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

  /**
   * Uses only the function's hash, so any two adapters that are equal under equals above land in
   * the same bucket; kind is left out, matching equals, which ignores it too.
   */
  override open fun hashCode(): Int = when(kind) {
      0 -> function.hashCode()
      1 -> function.hashCode()
      2 -> function.hashCode()
      3 -> function.hashCode()
      4 -> function.hashCode()
      5 -> function.hashCode()
      6 -> function.hashCode()
      7 -> function.hashCode()
      8 -> function.hashCode()
      9 -> function.hashCode()
      10 -> function.hashCode()
      11 -> function.hashCode()
      12 -> function.hashCode()
      13 -> function.hashCode()
      14 -> function.hashCode()
      15 -> function.hashCode()
      16 -> function.hashCode()
      17 -> function.hashCode()
      18 -> function.hashCode()
      19 -> function.hashCode()
      20 -> function.hashCode()
      21 -> function.hashCode()
      22 -> function.hashCode()
      23 -> function.hashCode()
      24 -> function.hashCode()
      25 -> function.hashCode()
      26 -> function.hashCode()
      27 -> function.hashCode()
      28 -> function.hashCode()
      else -> function.hashCode()
    }

  /**
   * Calls the function synchronously on the caller's thread with the value as given, including
   * null when T is nullable; anything the function throws propagates to whoever dispatched the
   * change.
   */
  override fun onChanged(value: T) {
    when(kind) {
        0 -> function.invoke(value)
        1 -> function.invoke(value)
        2 -> function.invoke(value)
        3 -> function.invoke(value)
        4 -> function.invoke(value)
        5 -> function.invoke(value)
        6 -> function.invoke(value)
        7 -> function.invoke(value)
        8 -> function.invoke(value)
        9 -> function.invoke(value)
        10 -> function.invoke(value)
        11 -> function.invoke(value)
        12 -> function.invoke(value)
        13 -> function.invoke(value)
        14 -> function.invoke(value)
        15 -> function.invoke(value)
        16 -> function.invoke(value)
        17 -> function.invoke(value)
        18 -> function.invoke(value)
        19 -> function.invoke(value)
        20 -> function.invoke(value)
        21 -> function.invoke(value)
        22 -> function.invoke(value)
        23 -> function.invoke(value)
        24 -> function.invoke(value)
        25 -> function.invoke(value)
        26 -> function.invoke(value)
        27 -> function.invoke(value)
        28 -> function.invoke(value)
        else -> function.invoke(value)
      }
  }
}
