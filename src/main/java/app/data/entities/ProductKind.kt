/*
 * Encoded by constant name, so renaming a constant breaks stored data.
 */
package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored product type.
 */
@Serializable
enum class ProductKind {
    UNKNOWN,
    ABSOLUTE,
    RELATIVE
}
