/*
 * Kinds of order line; OrderLine.fromRemote maps missing or unmatched types to UNKNOWN.
 */
package no.talrebex.jalritia.model

enum class OrderLineType {
    REGISTRATION_FEE,
    SUBSCRIPTION,
    UNKNOWN
}
