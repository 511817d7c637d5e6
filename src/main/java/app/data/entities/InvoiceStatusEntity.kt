package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of InvoiceStatus, mapped by constant name.
 */
@Serializable
enum class InvoiceStatusEntity {
    DRAFT,
    OPEN,
    PAID,
    VOID,
    UNCOLLECTIBLE,
    COLLECTION_FAILED,
    UNKNOWN
}
