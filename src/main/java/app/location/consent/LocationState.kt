package app.location.consent

/**
 * Whether the rider lets the app use the device's location (fine or coarse).
 */
enum class LocationState {
    GRANTED,
    DENIED
}
