package foreground

/**
 * Whether the app's process has a started activity.
 */
enum class ForegroundState {
    ON_FOREGROUND,
    ON_BACKGROUND
}
