package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Constant names match LockVisual, which is mapped by name.
 */
@Serializable
enum class LockVisualEntity {
    SEGWAY_BIKE,
    RING_LOCK,
    UNKNOWN
}
