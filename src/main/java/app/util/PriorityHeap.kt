/*
 * Implements a binary min-heap of IllustrationType items in a growable array, where every item
 * keeps its own array index and a back-reference to the heap. add appends an item and sifts it up.
 * poll removes the item at any index by moving the last item into its place and restoring order up
 * or down. swap keeps each stored index equal to the item's slot.
 */
package app.util

import coroutines.IllustrationType
import coroutines.TaskQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class PriorityHeap {
    @JvmField
    var items: Array<IllustrationType?>? = null
    @Volatile
    private var _size: Int = 0

    fun add(p: IllustrationType) {
        // The cast requires the runtime object to be a TaskQueue; otherwise add throws
        // ClassCastException before anything is stored.
        p.setHeap(this as TaskQueue)
        var array = items
        if (array == null) {
            // Storage is created lazily with room for 4 and doubles when full: 4, 8, 16.
            array = arrayOfNulls(4)
            items = array
        } else if (_size >= array.size) {
            array = array.copyOf(_size * 2)
            items = array
        }
        _size++
        array[_size - 1] = p
        p.index = _size - 1
        siftUp(_size - 1)
    }

    /**
     * k is the index of the item to remove; items must be non-null and k below the current size.
     */
    fun poll(k: Int): IllustrationType {
        var heap: Array<IllustrationType?> = items!!
        _size -= 1
        if (k < _size) {
            swap(k, _size)
            val j = (k - 1) / 2 // parent index
            // A moved item smaller than its parent can only need to go up; otherwise it may need
            // to go down. E.g. with size 5 and k = 1, the last item moves to index 1 and is
            // compared with index 0.
            if (k > 0 && heap[k]!! < heap[j]!!) {
                swap(k, j)
                siftUp(j)
            } else {
                // sift down: swap with the smaller child until the order holds
                var i = k
                while (true) {
                    val left = i * 2 + 1
                    if (left >= _size) break
                    val children = items!!
                    val right = left + 1
                    val child = if (right < _size && children[right]!! < children[left]!!) right else left
                    if (children[i]!! <= children[child]!!) break
                    swap(i, child)
                    i = child
                }
            }
        }
        heap = items!!
        // After the swaps, the removed item sits in the old last slot, which is detached and
        // cleared here.
        val pollResult = heap[_size]!!
        pollResult.setHeap(null)
        pollResult.index = -1
        heap[_size] = null
        return pollResult
    }

    fun siftUp(k: Int) {
        var (heap, i) = items!! to k
        while (i > 0) {
            val j = (i - 1) / 2
            // Stops as soon as the parent is not larger, e.g. i = 4 compares with parent (4 - 1) /
            // 2 = 1.
            if (heap[j]!! <= heap[i]!!) break
            swap(i, j)
            i = j
        }
    }

    fun swap(i: Int, j: Int) {
        val heap = items!!
        val iHeap = heap[j]
        val jHeap = heap[i]
        heap[i] = iHeap
        heap[j] = jHeap
        iHeap!!.index = i
        jHeap!!.index = j
    }

    companion object {
        /**
         * Lets code update _size atomically by field name; newUpdater fails unless the field stays
         * a volatile Int named _size.
         */
        @JvmField
        val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater<PriorityHeap>(
            PriorityHeap::class.java, "_size"
        )
    }
}
