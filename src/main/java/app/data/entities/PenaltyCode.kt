/*
 * Stored penalty level of a user; UserPenalty defaults it to NONE.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
enum class PenaltyCode {
    NONE,
    WARNING,
    SEVERE_WARNING,
    BLOCKED
}
