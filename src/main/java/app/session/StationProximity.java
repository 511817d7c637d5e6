/*
 * An immutable value holding a distance and two bounds flags. Equality and hashing both use all
 * three fields, and toString prints them in a fixed order.
 */
package app.session;

import app.hash.HashUtils;

public final class StationProximity {
    /**
     * Stored as an int, so equals compares distance exactly, with no rounding tolerance.
     */
    public final int distanceFromLastKnownLocation;
    public final boolean isLastKnownLocationWithinLockBounds;
    public final boolean isLastKnownLocationWithinUnlockBounds;

    /**
     * The arguments run distance, unlock, lock, unlike the order in toString, so swapping the two
     * booleans still compiles without complaint.
     */
    public StationProximity(int distance, boolean withinUnlockBounds, boolean withinLockBounds) {
        this.isLastKnownLocationWithinUnlockBounds = withinUnlockBounds;
        this.isLastKnownLocationWithinLockBounds = withinLockBounds;
        this.distanceFromLastKnownLocation = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A non-StationProximity or a mismatched unlock flag ends the check early, before the cast
        // is relied on for the other fields.
        if (!(obj instanceof StationProximity) || this.isLastKnownLocationWithinUnlockBounds != ((StationProximity) obj).isLastKnownLocationWithinUnlockBounds) {
            return false;
        }
        if (this.isLastKnownLocationWithinLockBounds != ((StationProximity) obj).isLastKnownLocationWithinLockBounds) {
            return false;
        }
        return this.distanceFromLastKnownLocation == ((StationProximity) obj).distanceFromLastKnownLocation;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. An unlock flag of true
        // therefore starts the mix at 1231 * 31 = 38161 before the lock flag is folded in.
        int hash = HashUtils.mixHashBoolean(Boolean.hashCode(this.isLastKnownLocationWithinUnlockBounds) * 31, 31, this.isLastKnownLocationWithinLockBounds);
        // Integer.hashCode returns the int itself, so the distance is added as is, and int
        // addition wraps on overflow.
        return Integer.hashCode(this.distanceFromLastKnownLocation) + hash;
    }

    @Override
    public final String toString() {
        boolean withinUnlockBounds = this.isLastKnownLocationWithinUnlockBounds;
        boolean withinLockBounds = this.isLastKnownLocationWithinLockBounds;
        StringBuilder sb = new StringBuilder("StationProximity(isLastKnownLocationWithinUnlockBounds=");
        sb.append(withinUnlockBounds);
        sb.append(", isLastKnownLocationWithinLockBounds=");
        sb.append(withinLockBounds);
        sb.append(", distanceFromLastKnownLocation=");
        return sb.append(this.distanceFromLastKnownLocation).append(")").toString();
    }
}
