/*
 * An immutable value that pairs the number of unpaid invoices with their total amount. It has
 * value equality over both fields.
 */
package app.profile.payments;

public final class UnpaidInvoicesWarningSummary {

    public final double totalUnpaidAmount;
    public final int unpaidInvoicesCount;

    public UnpaidInvoicesWarningSummary(double totalUnpaidAmount, int unpaidInvoicesCount) {
        this.unpaidInvoicesCount = unpaidInvoicesCount;
        this.totalUnpaidAmount = totalUnpaidAmount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnpaidInvoicesWarningSummary)) {
            return false;
        }
        UnpaidInvoicesWarningSummary unpaidInvoicesWarningSummary = (UnpaidInvoicesWarningSummary) other;
        if (this.unpaidInvoicesCount != unpaidInvoicesWarningSummary.unpaidInvoicesCount) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN totals equal each other and 0.0 differs
        // from -0.0. This keeps equals consistent with Double.hashCode.
        return Double.compare(this.totalUnpaidAmount, unpaidInvoicesWarningSummary.totalUnpaidAmount) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. For example, a count of 2 and a total of 0.0
        // give 2*31 + 0 = 62.
        return (Integer.hashCode(this.unpaidInvoicesCount) * 31) + Double.hashCode(this.totalUnpaidAmount);
    }

    @Override
    public final String toString() {
        return "UnpaidInvoicesWarningSummary(unpaidInvoicesCount=" + this.unpaidInvoicesCount + ", totalUnpaidAmount=" + this.totalUnpaidAmount + ")";
    }
}
