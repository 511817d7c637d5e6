package app.location.consent

/**
 * What a consent screen button asks for; ConsentStateObserver dispatches on the ordinal.
 */
enum class ConsentEvent {
    REQUEST_LOCATION_PERMISSIONS,
    LAUNCH_APP_SETTINGS,
    CLOSE_SCREEN
}
