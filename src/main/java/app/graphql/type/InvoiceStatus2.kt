/*
 * Six invoice states plus UNKNOWN__, each rawValue equal to its constant's name.
 */
package app.graphql.type

/**
 * Status of an invoice.
 */
enum class InvoiceStatus2(
    val rawValue: String,
) {
    DRAFT("DRAFT"),
    OPEN("OPEN"),
    PAID("PAID"),
    VOID("VOID"),
    UNCOLLECTIBLE("UNCOLLECTIBLE"),
    COLLECTION_FAILED("COLLECTION_FAILED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
