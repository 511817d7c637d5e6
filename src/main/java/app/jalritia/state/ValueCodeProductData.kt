package app.jalritia.state

import app.graphql.Product3
import com.apollographql.apollo3.api.Query

/**
 * The product a voucher (value) code gives, with its productFields.
 */
data class ValueCodeProductData(
    val valueCodeProduct: Product3
) : Query.Data
