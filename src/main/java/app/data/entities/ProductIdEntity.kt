/*
 * Wraps a product identifier string and serializes it through ProductIdEntitySerializer.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = ProductIdEntitySerializer::class)
value class ProductIdEntity(
    val value: String
)
