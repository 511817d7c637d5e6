package no.talrebex.jalritia.model

import app.graphql.type.PartnerId as RemotePartnerId

/**
 * Partners the app knows. Any other partner is UNKNOWN.
 */
enum class PartnerId {
    UNKNOWN,
    MILAN_ATM,
    OBOS;

    companion object {
        /**
         * Matched by the server's raw value; a partner the app does not know is UNKNOWN.
         */
        fun from(remote: RemotePartnerId): PartnerId = values().firstOrNull { it.name == remote.rawValue } ?: UNKNOWN
    }
}
