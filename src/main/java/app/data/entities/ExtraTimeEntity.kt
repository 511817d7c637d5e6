/*
 * Pairs a creation Instant with a Duration and hands its serialization to
 * ExtraTimeEntitySerializer.
 */
package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlin.time.Duration

@Serializable(with = ExtraTimeEntitySerializer::class)
data class ExtraTimeEntity(
    val createdAt: Instant,
    val duration: Duration
)
