package iteration

import java.util.NoSuchElementException

/** Walks a ShortArray from the start, giving each element as a UShort. */
class ShortArrayIterator(private val kind: Int, private val array: ShortArray) : Iterator<UShort> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): UShort =
        if (index < array.size) array[index++].toUShort() else throw NoSuchElementException(index.toString())
}
