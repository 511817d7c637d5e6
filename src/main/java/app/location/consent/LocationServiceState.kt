package app.location.consent

/**
 * Whether the device's location services are switched on.
 */
enum class LocationServiceState {
    ENABLED,
    DISABLED
}
