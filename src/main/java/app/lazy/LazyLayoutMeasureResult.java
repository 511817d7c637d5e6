/*
 * Measurement result for a lazy layout that adds main- and cross-axis size arrays, density,
 * orientation flags, a line count and an item list to another MeasureResult. Width, height,
 * alignment lines and child placement all go to that delegate, and the item-provider side returns
 * the stored list and line count.
 */
package app.lazy;

import java.util.List;
import java.util.Map;

import layout.MeasureResult;

public final class LazyLayoutMeasureResult implements ItemProvider, MeasureResult {

    public final int[] mainAxisSizes;
    public final int[] crossAxisSizes;
    public final float density;
    public final MeasureResult delegate;
    public final boolean isVertical;
    public final boolean reverseLayout;
    public final int lineCount;
    public final List items;

    public LazyLayoutMeasureResult(int[] mainAxisSizes,
                            int[] crossAxisSizes,
                            float density,
                            MeasureResult delegate,
                            boolean isVertical,
                            boolean reverseLayout,
                            boolean usePlacementAnimations,
                            int lineCount,
                            List items) {
        // The arrays and the list are kept by reference, so later changes by the caller show
        // through here.
        this.mainAxisSizes = mainAxisSizes;
        this.crossAxisSizes = crossAxisSizes;
        this.density = density;
        this.delegate = delegate;
        this.isVertical = isVertical;
        this.reverseLayout = reverseLayout;
        this.lineCount = lineCount;
        this.items = items;
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public Map getAlignmentLines() {
        return delegate.getAlignmentLines();
    }

    @Override
    public void placeChildren() {
        delegate.placeChildren();
    }

    @Override
    public List getItems() {
        return this.items;
    }

    /**
     * The count is lineCount as passed in, not the size of items, so the two can differ.
     */
    @Override
    public int getCount() {
        return this.lineCount;
    }
}
