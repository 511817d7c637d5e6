package app.graphql

/**
 * Whether extra minutes may be requested on a trip, how many periods and how long each is, and how
 * long before the end they may be asked for. The field name keeps the server's spelling
 * maxTripAdditionaMinutesPeriodCount.
 */
data class TripAdditionalMinutesSettings(
    val enabled: Boolean,
    val maxTripAdditionaMinutesPeriodCount: Int,
    val tripAdditionalMinutesPeriod: Int,
    val timeToRequestAdditionalMinutes: Int,
)
