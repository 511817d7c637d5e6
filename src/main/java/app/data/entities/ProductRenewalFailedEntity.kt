/*
 * Holds a failed product renewal with its product id and name; the secondary constructor takes
 * ProductRenewalFailedSerializer's presence mask and rejects input lacking either field.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ProductRenewalFailedSerializer::class)
data class ProductRenewalFailedEntity(
    override val productId: ProductIdEntity,
    val productName: String
) : ProductRenewalEntity() {

    // Deserialization constructor: both fields are required, so a missing one fails before construction.
    constructor(seen0: Int, productId: ProductIdEntity?, productName: String?) : this(
        productId.also {
            // Bit 1 is productId and bit 2 is productName, so a mask of 1 gives 1 and 3 = 1, not
            // 3, and decoding fails before any non-null assertion runs.
            if (3 != (seen0 and 3)) {
                throwMissingFieldException(seen0, 3, ProductRenewalFailedSerializer.descriptor)
            }
        }!!,
        productName!!
    )
}
