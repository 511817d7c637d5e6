package app.graphql

import app.graphql.type.MaxPenaltiesErrorCode

/**
 * A trip refused because the user has reached the maximum of penalty points.
 */
data class MaxPenaltiesError(
    val maxPenaltiesErrorCode: MaxPenaltiesErrorCode,
    val currentPenaltyPoints: Int,
    val maxPenaltyPoints: Int,
) {
    override fun toString(): String = "OnTripMaxPenaltiesError(maxPenaltiesErrorCode=$maxPenaltiesErrorCode, currentPenaltyPoints=$currentPenaltyPoints, maxPenaltyPoints=$maxPenaltyPoints)"
}
