/*
 * A partner by id and name, as Product.from builds it.
 */
package no.talrebex.jalritia.model

data class Partner(
    val partnerId: PartnerId,
    val name: String
)
