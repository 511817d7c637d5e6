package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A user's stored penalty status and count.
 */
@Serializable
data class UserPenalty(
    val penaltyStatus: PenaltyCode = PenaltyCode.NONE,
    val count: Int = 0
)
