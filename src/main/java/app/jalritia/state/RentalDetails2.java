/*
 * Immutable value holding totalCostIncurred, duration and tripAdditionalMinutesPeriodCount.
 * Equality covers all three fields.
 */
package app.jalritia.state;

public final class RentalDetails2 {
    public final double totalCostIncurred;
    public final int duration;
    public final int tripAdditionalMinutesPeriodCount;

    public RentalDetails2(double totalCostIncurred, int duration, int tripAdditionalMinutesPeriodCount) {
        this.totalCostIncurred = totalCostIncurred;
        this.duration = duration;
        this.tripAdditionalMinutesPeriodCount = tripAdditionalMinutesPeriodCount;
    }

    @Override
    public final String toString() {
        return "RentalDetails(totalCostIncurred=" + totalCostIncurred + ", duration=" + duration
                + ", tripAdditionalMinutesPeriodCount=" + tripAdditionalMinutesPeriodCount + ")";
    }

    @Override
    public final int hashCode() {
        // Combines as (hash(cost) * 31 + duration) * 31 + count. For cost 0.0 (hash 0), duration
        // 10 and count 2: (0 + 10) * 31 + 2 = 312.
        int result = Double.hashCode(totalCostIncurred) * 31;
        int combined = (result + Integer.hashCode(duration)) * 31;
        return Integer.hashCode(tripAdditionalMinutesPeriodCount) + combined;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RentalDetails2)) {
            return false;
        }
        RentalDetails2 other = (RentalDetails2) obj;
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps it consistent with Double.hashCode.
        if (Double.compare(totalCostIncurred, other.totalCostIncurred) != 0) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        return tripAdditionalMinutesPeriodCount == other.tripAdditionalMinutesPeriodCount;
    }
}
