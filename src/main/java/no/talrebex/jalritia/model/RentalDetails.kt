/*
 * Holds a rental's cost, duration and extra time period count, built from either of two remote
 * shapes.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RentalDetails2
import app.graphql.RentalDetailsFields

data class RentalDetails(
    val cost: Double = 0.0,
    val durationInSeconds: Long = 0,
    val extraTimePeriodCount: Int = 0
) {
    companion object {
        /**
         * The remote duration is widened with toLong(), so durationInSeconds stays a Long while
         * the cost and period count are copied as they are.
         */
        fun fromRemote(rentalDetails: RentalDetailsFields): RentalDetails =
            RentalDetails(
                durationInSeconds = rentalDetails.duration.toLong(),
                cost = rentalDetails.totalCostIncurred,
                extraTimePeriodCount = rentalDetails.tripAdditionalMinutesPeriodCount
            )

        /**
         * Applies the same field mapping to the RentalDetails2 shape, so both remote sources give
         * equal values for equal fields.
         */
        fun fromRemote(partialRentalDetails: RentalDetails2): RentalDetails =
            RentalDetails(
                durationInSeconds = partialRentalDetails.duration.toLong(),
                cost = partialRentalDetails.totalCostIncurred,
                extraTimePeriodCount = partialRentalDetails.tripAdditionalMinutesPeriodCount
            )
    }
}
