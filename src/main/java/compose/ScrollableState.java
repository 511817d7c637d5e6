/*
 * Describes scroll access: current offset, direction, whether scrolling is possible, and
 * suspending scrolls by pixels or to an item.
 */
package compose;

import geometry.Direction;

import kotlin.coroutines.Continuation;

public interface ScrollableState {
    float getCurrentOffset();

    Direction getScrollDirection();

    boolean isScrollable();

    Object scrollByPixels(float pixels, Continuation continuation);

    Object scrollToItem(int i, Continuation continuation);
}
