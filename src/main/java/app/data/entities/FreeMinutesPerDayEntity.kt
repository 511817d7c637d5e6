package app.data.entities

import kotlinx.serialization.Serializable

/**
 * These defaults mirror the start values in FreeMinutesPerDayEntitySerializer.deserialize.
 */
@Serializable(with = FreeMinutesPerDayEntitySerializer::class)
data class FreeMinutesPerDayEntity(
    val used: Int = 0,
    val total: Int = 0
) {
    // Used by the serializer: an element whose bit is clear in seen0 takes its default.
    internal constructor(seen0: Int, used: Int, total: Int) : this(
        if ((seen0 and 1) == 0) 0 else used,
        if ((seen0 and 2) == 0) 0 else total
    )
}
