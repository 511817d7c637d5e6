package common

/** The message bar the partner card screen imports under this name: [messages.SnackbarFactory]. */
typealias MessageUtils = messages.SnackbarFactory

/** Shows [message] in the message bar, as the partner card screen calls it. */
fun MessageUtils.showMessage(activity: android.app.Activity, message: CharSequence?, background: Int, duration: Int) =
    show(activity, message, background, duration)
