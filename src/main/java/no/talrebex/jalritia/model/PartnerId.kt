package no.talrebex.jalritia.model

import app.graphql.type.PartnerId as RemotePartnerId
import app.graphql.type.PartnerId2 as RemotePartnerId2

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

        fun from(remote: RemotePartnerId2): PartnerId = values().firstOrNull { it.name == remote.rawValue } ?: UNKNOWN
    }
}
