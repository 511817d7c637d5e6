package app.data.entities

import kotlinx.serialization.Serializable

/**
 * These defaults mirror the start values in ExtraTimeSettingsEntitySerializer.deserialize.
 */
@Serializable(with = ExtraTimeSettingsEntitySerializer::class)
data class ExtraTimeSettingsEntity(
    val isFeatureEnabled: Boolean = false,
    val maxTripExtraTimePeriodCount: Int = 0,
    val tripExtraTimePeriodInMinutes: Int = 0,
    val timeToRequestExtraTimeInMinutes: Int = 0
) {
    // Used by the serializer: an element whose bit is clear in seen0 takes its default.
    internal constructor(
        seen0: Int,
        isFeatureEnabled: Boolean,
        maxTripExtraTimePeriodCount: Int,
        tripExtraTimePeriodInMinutes: Int,
        timeToRequestExtraTimeInMinutes: Int
    ) : this(
        if ((seen0 and 1) == 0) false else isFeatureEnabled,
        if ((seen0 and 2) == 0) 0 else maxTripExtraTimePeriodCount,
        if ((seen0 and 4) == 0) 0 else tripExtraTimePeriodInMinutes,
        if ((seen0 and 8) == 0) 0 else timeToRequestExtraTimeInMinutes
    )
}
