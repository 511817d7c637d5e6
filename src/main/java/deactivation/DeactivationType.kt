package deactivation

/**
 * Whether the account screen tells of a deactivation the user asked for (privacy) or of a
 * suspension.
 */
enum class DeactivationType {
    DEACTIVATION,
    SUSPENSION
}
