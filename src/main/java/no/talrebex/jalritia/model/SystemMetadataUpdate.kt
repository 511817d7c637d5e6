package no.talrebex.jalritia.model

/**
 * The part of SystemMetadata that changes during the day: season, opening hours and time zone.
 */
data class SystemMetadataUpdate(
    val inSeason: Boolean,
    val insideOpeningHours: Boolean,
    val closedReason: String?,
    val workingHours: SystemMetadata.WorkingHours?,
    val timezone: String?
)
