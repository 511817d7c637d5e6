/*
 * One measured line of placeables laid along a main axis chosen by isVertical. The constructor
 * derives the line's main size from the summed placeable extents and its cross size from the
 * largest one. toPlaceable turns these into a CountryViewHolder at the given offsets, swapping
 * coordinate order to suit the orientation.
 */
package app.lazy;

import java.util.List;

import collections.Utils;

import layout.Placeable;

import util.IntOffsets;
import util.IntSizes;

public final class LazyMeasuredItemLine {

    public final int index;
    public final Object key;
    public final List placeables;
    public final boolean isVertical;
    public final int contentOffset;
    public final int afterContentPadding;
    public final int lineIndex;
    public final int mainAxisSize;
    public final int crossAxisSize;
    public boolean isFresh;

    public LazyMeasuredItemLine(int index,
                                Object key,
                                List placeables,
                                boolean isVertical,
                                int contentOffset,
                                int afterContentPadding,
                                int lineIndex) {
        this.index = index;
        this.key = key;
        this.placeables = placeables;
        this.isVertical = isVertical;
        this.contentOffset = contentOffset;
        this.afterContentPadding = afterContentPadding;
        this.lineIndex = lineIndex;
        this.isFresh = true;
        Integer totalSize = 0;
        // The main-axis extent is height when vertical and width otherwise; the cross axis uses
        // the other dimension.
        final int size = this.placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = (Placeable) this.placeables.get(i);
            totalSize = totalSize + (this.isVertical ? placeable.height : placeable.width);
        }
        // contentOffset is added after summing and the result is clamped at 0. Example: vertical
        // heights 10 and 20 with contentOffset 4 give 34, while contentOffset -40 would give 0.
        int mainSize = totalSize + this.contentOffset;
        this.mainAxisSize = mainSize >= 0 ? mainSize : 0;
        Integer maxIntOrNull = null;
        List<?> placeables1 = this.placeables;
        // An empty list leaves the maximum null, so crossAxisSize becomes 0.
        if (!placeables1.isEmpty()) {
            Placeable first = (Placeable) placeables1.get(0);
            maxIntOrNull = this.isVertical ? first.width : first.height;
            int lastIndex = Utils.lastIndex(placeables1);
            // Scans indices 1 through lastIndex inclusive, only when there are at least two
            // placeables, since the first already seeded the maximum. Example: vertical widths 30
            // and 40 give a cross size of 40.
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Placeable placeable = (Placeable) placeables1.get(i);
                    int crossSize = this.isVertical ? placeable.width : placeable.height;
                    if (((Comparable) crossSize).compareTo((Comparable) maxIntOrNull) > 0) {
                        maxIntOrNull = crossSize;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        this.crossAxisSize = maxIntOrNull != null ? maxIntOrNull : 0;
    }

    public final CountryViewHolder toPlaceable(int position, int mainAxisOffset, int crossAxisOffset, int lane) {
        final boolean vertical = this.isVertical;
        // Vertical lines put the cross offset in x and the main offset in y, horizontal lines the
        // reverse, and the size follows the same swap.
        final long offset = vertical ? IntOffsets.of(crossAxisOffset, mainAxisOffset) : IntOffsets.of(mainAxisOffset, crossAxisOffset);
        final int mainAxisSize = this.mainAxisSize;
        final int crossAxisSize = this.crossAxisSize;
        final long axisSize = this.isVertical ? IntSizes.of(crossAxisSize, mainAxisSize) : IntSizes.of(mainAxisSize, crossAxisSize);
        return new CountryViewHolder(offset,
                this.index,
                this.key,
                axisSize,
                this.placeables,
                this.isVertical,
                lane);
    }
}
