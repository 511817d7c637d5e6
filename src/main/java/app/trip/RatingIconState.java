/*
 * Wraps a single drawable resource id as an immutable value that is compared by that id.
 */
package app.trip;

import no.talrebex.jalritia.R;

public final class RatingIconState {
    public final int icon;

    /**
     * Without an argument, the icon is R.drawable.rating_zero.
     */
    public RatingIconState() {
        this(R.drawable.rating_zero);
    }

    public RatingIconState(int icon) {
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or foreign argument fails the instanceof test and gives false; otherwise the two
        // ids are compared.
        return (other instanceof RatingIconState) && this.icon == ((RatingIconState) other).icon;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.icon);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RatingIconState(icon=").append(this.icon).append(")").toString();
    }
}
