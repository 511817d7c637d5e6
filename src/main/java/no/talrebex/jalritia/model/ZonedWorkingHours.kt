package no.talrebex.jalritia.model

/**
 * Working hours with the time zone they are shown in.
 */
data class ZonedWorkingHours(
    val workingHours: SystemMetadata.WorkingHours?,
    val systemTimeZoneId: String?
)
