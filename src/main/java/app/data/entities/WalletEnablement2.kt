package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of WalletEnablement, mapped by constant name.
 */
@Serializable
enum class WalletEnablement2 {
    DISABLED,
    OPT_IN,
    FORCED,
    UNKNOWN
}
