/*
 * Plain holder pairing an index array, kept by reference and replaceable, with a fixed span count.
 */
package app.lazy;

public final class IndexMapping {
    public int[] indices;
    public final int spanCount;

    public IndexMapping(int[] indices, int spanCount) {
        this.spanCount = spanCount;
        this.indices = indices;
    }
}
