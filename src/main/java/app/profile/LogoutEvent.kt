package app.profile

/**
 * What a click on log out leads to: the confirmation, or the alert that the device is offline.
 */
enum class LogoutEvent {
    REQUEST_LOGOUT,
    OFFLINE
}
