/*
 * Exposes a LazyListState as a ScrollableState. Item jumps and pixel scrolls are routed through
 * the state's scrolling, and its position is reported as a single float.
 */
package app.lazy;

import app.continuation.CoroutineSingletons;
import app.util2.Unit;
import util.ScrollExtensions;

import compose.ScrollableState;

import continuation.Continuation;

import gestures.ScrollPriority;

import semantics.CollectionInfo;

public final class ListScrollAdapter implements ScrollableState {
    public final LazyListState state;

    public ListScrollAdapter(LazyListState state) {
        this.state = state;
    }

    @Override
    public boolean isScrollable() {
        return state.isScrollInProgress();
    }

    @Override
    public CollectionInfo getScrollDirection() {
        return new CollectionInfo(-1, -1);
    }

    @Override
    public Object scrollToItem(int index, Continuation continuation) {
        // Jumps with offset 0 under default priority; a suspension marker passes through and
        // anything else becomes Unit.
        Object obj = state.scroll(ScrollPriority.Default, new ScrollToItemAction(state, index, 0, null), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public Object scrollByPixels(float distance, Continuation continuation) {
        Object b = ScrollExtensions.scrollBy(state, distance, continuation);
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }

    @Override
    public float getCurrentOffset() {
        // The whole part is itemsProvider's value and the fraction is prefetchProvider's value
        // over 100000; for example 3 and 250 give 3.0025. A second value of 100000 or more spills
        // into the whole part.
        float index = ((Number) state.itemsProvider.getValue()).intValue();
        return ((Number) state.prefetchProvider.getValue()).intValue() / 100000.0f + index;
    }
}
