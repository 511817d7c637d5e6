/*
 * Adapts a ListState to ScrollableState, reporting the position as one float and turning completed
 * suspend results into Unit.
 */
package compose;

import geometry.Direction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lists.ListState;

import support.ScrollSupport;

public final class ScrollableStateAdapter implements ScrollableState {
    public final ListState delegate;
    public final boolean reverseLayout;

    public ScrollableStateAdapter(ListState listState, boolean reverse) {
        this.delegate = listState;
        this.reverseLayout = reverse;
    }

    @Override
    public final float getCurrentOffset() {
        ListState listState = this.delegate;
        // Index plus offset divided by 100000, so index 3 with offset 2500 reports 3.025; an
        // offset of 100000 or more spills into the next whole number.
        return ((float) listState.position.getIndex()) + (((float) listState.position.getOffset()) / 100000.0f);
    }

    @Override
    public final Direction getScrollDirection() {
        // Reverse layout swaps the two direction components, giving (-1, 1) instead of (1, -1).
        return this.reverseLayout ? new Direction(-1, 1) : new Direction(1, -1);
    }

    @Override
    public final boolean isScrollable() {
        return this.delegate.canScroll();
    }

    @Override
    public final Object scrollByPixels(float pixels, Continuation continuation) {
        Object result = ScrollSupport.scrollBy(this.delegate, pixels, continuation);
        // The COROUTINE_SUSPENDED marker is passed through so the caller suspends; any completed
        // result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object scrollToItem(int i, Continuation continuation) {
        Object result = ListState.scrollToItem(this.delegate, i, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
