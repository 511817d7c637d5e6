package no.talrebex.jalritia.model

/**
 * Partners the app knows. Any other partner is UNKNOWN.
 */
enum class PartnerId {
    UNKNOWN,
    MILAN_ATM,
    OBOS;

    companion object
}
