/*
 * Holds the extra-time feature settings, copied field by field from the remote additional-minutes
 * settings.
 */
package no.talrebex.jalritia.model

import app.graphql.TripAdditionalMinutesSettings

/**
 * With all defaults, the feature reads as disabled, with zero periods and zero minutes.
 */
data class ExtraTimeSettings(
    val isFeatureEnabled: Boolean = false,
    val maxTripExtraTimePeriodCount: Int = 0,
    val tripExtraTimePeriodInMinutes: Int = 0,
    val timeToRequestExtraTimeInMinutes: Int = 0,
) {
    companion object {
        /**
         * Each remote value is passed through unchanged with no unit conversion, so the minute
         * fields hold the same plain Int counts.
         */
        fun fromRemote(tripAdditionalMinutesSettings: TripAdditionalMinutesSettings) =
            ExtraTimeSettings(
                isFeatureEnabled = tripAdditionalMinutesSettings.enabled,
                maxTripExtraTimePeriodCount = tripAdditionalMinutesSettings.maxTripAdditionaMinutesPeriodCount,
                tripExtraTimePeriodInMinutes = tripAdditionalMinutesSettings.tripAdditionalMinutesPeriod,
                timeToRequestExtraTimeInMinutes = tripAdditionalMinutesSettings.timeToRequestAdditionalMinutes
            )
    }
}
