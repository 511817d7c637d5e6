// Stand-in for the Mapbox Maps SDK's EdgeInsets (not served here): holds the four paddings, so the
// app's own logic runs.
package com.mapbox.maps;

import com.mapbox.bindgen.RecordUtils;
import java.util.Objects;

/**
 * Keeps the four paddings as an unchangeable value that compares field by field and prints as
 * "[top: …, left: …, bottom: …, right: …]".
 */
public final class EdgeInsets {
    private final double top;
    private final double left;
    private final double bottom;
    private final double right;

    public EdgeInsets(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public double getTop() { return top; }

    public double getLeft() { return left; }

    public double getBottom() { return bottom; }

    public double getRight() { return right; }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EdgeInsets)) return false;
        EdgeInsets insets = (EdgeInsets) other;
        return top == insets.top && left == insets.left && bottom == insets.bottom && right == insets.right;
    }

    @Override
    public int hashCode() {
        return Objects.hash(top, left, bottom, right);
    }

    @Override
    public String toString() {
        return "[top: " + RecordUtils.fieldToString(top) + ", left: " + RecordUtils.fieldToString(left)
                + ", bottom: " + RecordUtils.fieldToString(bottom) + ", right: " + RecordUtils.fieldToString(right) + "]";
    }
}
