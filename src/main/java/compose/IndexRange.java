/*
 * Describes a contiguous block of items starting at startIndex and spanning size entries,
 * validated when constructed.
 */
package compose;

public final class IndexRange {
    public final Object items;
    public final int size;
    public final int startIndex;

    public IndexRange(int startIndex, int size, KeyedItem keyedItem) {
        this.startIndex = startIndex;
        this.size = size;
        this.items = keyedItem;
        // Fields are assigned before the checks; a negative start or a size of zero or less
        // throws, so (0, 0) fails while (0, 1) is accepted.
        if (startIndex < 0) {
            throw new IllegalArgumentException(("startIndex should be >= 0, but was " + startIndex).toString());
        } else if (size <= 0) {
            throw new IllegalArgumentException(("size should be >0, but was " + size).toString());
        }
    }

}
