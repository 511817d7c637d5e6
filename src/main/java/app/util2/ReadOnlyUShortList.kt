/*
 * Presents a ShortArray as a read-only Collection<UShort>, each element stored as the Short with
 * the same 16 bits.
 */
package app.util2

import iteration.ShortArrayIterator
import java.util.Arrays

class ReadOnlyUShortList(@JvmField val storage: ShortArray) : Collection<UShort> {
    public override val size: Int
        get() :Int{
            return storage.size
        }

    /**
     * This is a linear scan on bit patterns. For example, UShort 65535 becomes Short -1 through
     * toShort and matches a stored -1. When nothing matches, the loop leaves index at -1.
     */
    public override fun contains(element: UShort): Boolean {
        var index: Int = 0
        var length: Int
        index = 0
        length = storage.size
        while (true) {
            if (index >= length) {
                index = -1
                break
            }

            if (element.toShort() == storage.get(index)) {
                break
            }

            index++
        }

        return index >= 0
    }

    public override fun containsAll(elements: Collection<UShort>): Boolean {
        // Elements are checked one by one, so a foreign element yields false instead of a cast failure
        val items: Iterable<*> = elements
        // An empty argument counts as contained, even when this list is empty.
        if (elements.isEmpty()) {
            return true
        }
        for (item in items) {
            if (item !is UShort || !contains(item)) {
                return false
            }
        }
        return true
    }

    public override operator fun equals(other: Any?): Boolean {
        return if (other is ReadOnlyUShortList) storage == (other as ReadOnlyUShortList).storage else false
    }

    public override fun hashCode(): Int {
        // Hashes the array contents rather than the array reference.
        return Arrays.hashCode(storage)
    }

    public override fun isEmpty(): Boolean {
        return storage.size == 0
    }

    public override operator fun iterator(): Iterator<UShort> {
        // Iteration goes through ShortArrayIterator over the same storage.
        return ShortArrayIterator(5, storage)
    }

    public override fun toString(): String {
        return "UShortArray(storage=" + Arrays.toString(storage) + ')'
    }
}
