/*
 * Defines a field-free TripScreenEvent whose equality, hash and text form are constants, so any
 * two instances are equal.
 */
package app.trip;

public final class HideFullscreenEvent extends TripScreenEvent {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideFullscreenEvent)) {
            return false;
        }
        ((HideFullscreenEvent) other).getClass();
        // Compares a constant with itself, so any HideFullscreenEvent argument yields true.
        return "Trip completed successfully".equals("Trip completed successfully");
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with the always-true equality.
        return -984553577;
    }

    @Override
    public final String toString() {
        return "HideFullscreenEvent(fragmentTag=Trip completed successfully)";
    }
}
