package app.graphql.type

/**
 * Written at GeneratedTypeAdapter index 15.
 */
data class IdentityDocument(
    val identificationNumber: Int,
    val serialNumber: String,
    val fiscalCode: String,
)
