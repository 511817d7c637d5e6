package app.trip

/**
 * How a vehicle unlock ended; picks the illustration shown for it.
 */
enum class UnlockResult {
    UNLOCK_FAILED
}
