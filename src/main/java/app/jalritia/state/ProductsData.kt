package app.jalritia.state

import app.graphql.Product3
import com.apollographql.apollo3.api.Query

/**
 * The products a system sells, each with its productFields.
 */
data class ProductsData(
    val products: List<Product3>
) : Query.Data
