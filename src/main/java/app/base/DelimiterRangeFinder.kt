/*
 * Implements a search callback taking (text, start) that reports the next delimiter at or after
 * start as a pair of (index, length), or null when none is found. With kind 0 the delimiters are a
 * CharArray and the length is always 1; any other kind reads them as a list of strings and reports
 * the matched string's length.
 */
package app.base

import app.util2.ValuePair
import kotlin.jvm.functions.Function2

// Finds the next delimiter at or after startIndex and returns its index and length.
class DelimiterRangeFinder(
    val kind: Int,
    val delimiters: Any,
    val ignoreCase: Boolean
) : Function2<CharSequence, Int, ValuePair<Int, Int>?> {

    override fun invoke(input: CharSequence, startIndex: Int): ValuePair<Int, Int>? {
        when (kind) {
            0 -> {
                val index = input.indexOfAny(delimiters as CharArray, startIndex, ignoreCase)
                return if (index < 0) null else ValuePair(index, 1)
            }
            else -> {
                val strings = delimiters as List<String>
                val matchResult = input.findAnyOf(
                    strings, startIndex, ignoreCase
                )
                return matchResult?.let { ValuePair(it.first, it.second.length) }
            }
        }
    }
}
