/*
 * Gathers the settings of one lazy measurement pass (constraints, orientation, alignment,
 * paddings, spacing, visible count) with the list state and item source. From them it builds a
 * MapFragment that also receives a MeasureLambda holding this factory, and it borrows the
 * placement animator from the list state. measureItem packs an item's lane span and offset into
 * one long, using itemCount, the number of indices, as the full-span width.
 */
package app.lazy;

import compose.ItemAlignment;
import compose.MarkerType;

import handlers.MeasureLambda;

import spans.SpanLookup;

public final class LazyMeasuredItemFactory {

    public final LazyListState state;
    public final ItemSpanProvider itemsProvider;
    public final int[] itemIndices;
    public final long constraints;
    public final boolean isVertical;
    public final ItemAlignment alignment;
    public final int contentPadding;
    public final long contentOffset;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final boolean reverseLayout;
    public final int visibleItemCount;
    public final int mainAxisSpacing;

    public final MapFragment itemSizes;
    public final MarkerType placementAnimator;
    public final int itemCount;

    public LazyMeasuredItemFactory(LazyListState state,
                                   LazyItemsSource itemsProvider,
                                   int[] itemIndices,
                                   long constraints,
                                   boolean isVertical,
                                   ItemAlignment alignment,
                                   int contentPadding,
                                   long contentOffset,
                                   int beforeContentPadding,
                                   int afterContentPadding,
                                   boolean reverseLayout,
                                   int visibleItemCount,
                                   int mainAxisSpacing) {
        this.state = state;
        this.itemsProvider = itemsProvider;
        this.itemIndices = itemIndices;
        this.constraints = constraints;
        this.isVertical = isVertical;
        this.alignment = alignment;
        this.contentPadding = contentPadding;
        this.contentOffset = contentOffset;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.reverseLayout = reverseLayout;
        this.visibleItemCount = visibleItemCount;
        this.mainAxisSpacing = mainAxisSpacing;
        this.itemSizes = new MapFragment(isVertical, itemsProvider, alignment, itemIndices, mainAxisSpacing, new MeasureLambda(5, this));
        this.placementAnimator = state.itemPlacementAnimator;
        // Counted from the index array; measureItem gives this many lanes to a full-span item.
        this.itemCount = itemIndices.length;
    }

    // Low 32 bits hold span + offset, high 32 bits hold the offset.
    public final long measureItem(LazyItemsSource itemsSource, int itemIndex, int offset) {
        long span;
        SpanLookup spanProvider;
        boolean fullSpan;
        spanProvider = itemsSource.getSpanProvider();
        // Full-span items take every lane and always start at offset 0, whatever offset was
        // passed; others take one lane at the given offset.
        fullSpan = spanProvider.isFullSpan(itemIndex);
        if (fullSpan) {
            span = this.itemCount;
            offset = 0;
        } else {
            span = 1;
        }
        // & binds tighter than |, so the masked sum forms the low half and the shifted offset the
        // high half. Example with itemCount 4: a normal item at offset 2 gives 0x0000000200000003,
        // and a full-span item gives 4.
        return 0xFFFFFFFFL & (span + (long) offset) | (((long) offset) << 32);
    }
}
