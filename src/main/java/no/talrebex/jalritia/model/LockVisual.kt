package no.talrebex.jalritia.model

import app.graphql.type.LockVisual as RemoteLockVisual

/**
 * The lock a vehicle shows, which decides the lock instructions.
 */
enum class LockVisual {
    SEGWAY_BIKE,
    RING_LOCK,
    UNKNOWN;

    companion object {
        /**
         * Matched by the server's raw value; a lock the app does not know is UNKNOWN.
         */
        fun fromRemote(remote: RemoteLockVisual): LockVisual = values().firstOrNull { it.name == remote.rawValue } ?: UNKNOWN
    }
}
