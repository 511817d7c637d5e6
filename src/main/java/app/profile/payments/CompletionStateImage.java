/*
 * Value pair of an icon resource id and an icon color resource id, with equality, hashing and text
 * output over both fields.
 */
package app.profile.payments;

public final class CompletionStateImage {
    public final int iconResId;
    public final int iconColorResId;

    public CompletionStateImage(int iconResId, int iconColorResId) {
        this.iconResId = iconResId;
        this.iconColorResId = iconColorResId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletionStateImage)) {
            return false;
        }
        CompletionStateImage completionStateImage = (CompletionStateImage) other;
        return this.iconResId == completionStateImage.iconResId && this.iconColorResId == completionStateImage.iconColorResId;
    }

    public final int hashCode() {
        // Combines the ids as iconResId * 31 + iconColorResId; for example, ids 2 and 5 give 2 *
        // 31 + 5 = 67.
        int iHashCode = Integer.hashCode(this.iconResId) * 31;
        return Integer.hashCode(this.iconColorResId) + iHashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompletionStateImage(iconResId=");
        sb.append(this.iconResId);
        sb.append(", iconColorResId=");
        sb.append(this.iconColorResId);
        // Produces text such as CompletionStateImage(iconResId=2, iconColorResId=5).
        sb.append(')');
        return sb.toString();
    }
}
