package app.graphql

import app.graphql.type.PartnerId2

/**
 * The partner of a discount, of which only the id is selected.
 */
data class PartnerRef(
    val id: PartnerId2,
) {
    override fun toString(): String = "Partner(id=$id)"
}
