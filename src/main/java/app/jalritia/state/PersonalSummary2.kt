/*
 * Wraps an optional personal summary as Apollo query data. Equality, hashing and the text form all
 * derive from that single field, so two instances match exactly when their summaries match.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Query

class PersonalSummary2 : Query.Data {
    public val personalSummary: PersonalSummary?

    constructor(personalSummary: PersonalSummary?) {
        this.personalSummary = personalSummary
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PersonalSummary2) {
            return false
        }
        val v2 = other
        // Equal when both summaries are null, or when the non-null one equals the other's summary.
        if (if (personalSummary != null) !(personalSummary == v2.personalSummary) else v2.personalSummary != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null summary hashes to 0, consistent with equals treating two nulls as equal.
        return if (personalSummary != null) personalSummary.hashCode() else 0
    }

    override fun toString(): String {
        return "Data(personalSummary=" + personalSummary + ")"
    }
}
