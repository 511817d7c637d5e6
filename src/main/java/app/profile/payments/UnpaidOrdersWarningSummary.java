/*
 * Value holding an unpaid order count and their total amount, compared and hashed over both
 * fields.
 */
package app.profile.payments;

public final class UnpaidOrdersWarningSummary {

    public final double totalUnpaidAmount;
    public final int unpaidOrdersCount;

    public UnpaidOrdersWarningSummary(double totalUnpaidAmount, int unpaidOrdersCount) {
        this.unpaidOrdersCount = unpaidOrdersCount;
        this.totalUnpaidAmount = totalUnpaidAmount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnpaidOrdersWarningSummary)) {
            return false;
        }
        UnpaidOrdersWarningSummary unpaidOrdersWarningSummary = (UnpaidOrdersWarningSummary) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        return this.unpaidOrdersCount == unpaidOrdersWarningSummary.unpaidOrdersCount && Double.compare(this.totalUnpaidAmount, unpaidOrdersWarningSummary.totalUnpaidAmount) == 0;
    }

    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.unpaidOrdersCount) * 31;
        // For example, count 2 with amount 0.0 gives 2 * 31 + 0 = 62.
        return Double.hashCode(this.totalUnpaidAmount) + iHashCode;
    }

    public final String toString() {
        // Prints the count before the amount, though the constructor takes the amount first.
        return "UnpaidOrdersWarningSummary(unpaidOrdersCount=" + this.unpaidOrdersCount + ", totalUnpaidAmount=" + this.totalUnpaidAmount + ")";
    }
}
