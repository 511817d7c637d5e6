package no.talrebex.jalritia.model

/**
 * The lock a vehicle shows, which decides the lock instructions.
 */
enum class LockVisual {
    SEGWAY_BIKE,
    RING_LOCK,
    UNKNOWN;

    companion object
}
