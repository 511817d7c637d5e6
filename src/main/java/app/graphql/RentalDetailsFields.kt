/*
 * Holds a rental's incurred cost, duration, and additional-minutes count and settings.
 */
package app.graphql

data class RentalDetailsFields(
	val totalCostIncurred: Double,
	val duration: Int,
	val tripAdditionalMinutesPeriodCount: Int,
	val tripAdditionalMinutesSettings: TripAdditionalMinutesSettings
)
