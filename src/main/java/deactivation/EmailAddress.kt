/*
 * Holds an email address; two instances are equal, and hash alike, only when their targetEmail
 * strings match.
 */
package deactivation

class EmailAddress(val targetEmail: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailAddress) return false

        if (targetEmail != other.targetEmail) return false

        return true
    }

    override fun hashCode(): Int {
        return targetEmail.hashCode()
    }

    override fun toString(): String {
        return "Email(targetEmail=$targetEmail)"
    }
}
