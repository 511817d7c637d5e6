package app.graphql

import app.graphql.type.DurationMethod
import app.graphql.type.RemoteOptMethod
import java.util.Date

/**
 * The productFields fragment. Only __typename and id are required; the connectionPriceMatricesFields
 * fragment is read from the same product object.
 */
data class ProductFields(
    val __typename: String,
    val id: String,
    val name: String?,
    val descriptionText: String?,
    val price: Double?,
    val validFrom: Date?,
    val validTo: Date?,
    val durationMethod: DurationMethod?,
    val durationMins: Int?,
    val purchasable: Boolean?,
    val renewOptMethod: RemoteOptMethod?,
    val partners: List<Partner2>?,
    val freeFloatingDockingFeeAmount: Double?,
    val freeMinutesPerDay: Int?,
    val connectionPriceMatricesFields: ConnectionPriceMatricesFields,
)
