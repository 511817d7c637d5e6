package app.util.mapping

import app.data.entities.ProductEntity
import app.util.jalritia.toEntity
import app.util.jalritia.toProduct
import no.talrebex.jalritia.model.Product

/**
 * Maps a product to its stored entity and back.
 */
object ProductMapper {
    fun toEntity(product: Product): ProductEntity = product.toEntity()

    fun toProduct(entity: ProductEntity): Product = entity.toProduct()
}
