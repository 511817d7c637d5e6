/*
 * Penalty levels of a user; User.isBlocked is true only for BLOCKED.
 */
package no.talrebex.jalritia.model

enum class PenaltyStatus {
    NO_PENALTIES,
    WARNING,
    SEVERE_WARNING,
    BLOCKED
}
