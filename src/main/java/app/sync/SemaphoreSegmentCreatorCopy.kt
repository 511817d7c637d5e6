/*
 * A function object that creates semaphore segments, registered as a reference to
 * SemaphoreSegments.createSegment with a (Long, SemaphoreSegment?) signature.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentCreatorCopy(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Long, SemaphoreSegment?) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        val segmentSize = SemaphoreSegments.segmentSize
        // The new segment gets the given id and previous link, with 0 as its third argument.
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = SemaphoreSegmentCreatorCopy(
            2, SemaphoreSegments::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
