/*
 * Builds the parameter Bundle for an analytics event: the action is trimmed and capped at 100
 * characters under "event", a non-empty label is added under "label", and the event name is
 * stripped of spaces and checked against a 40-character limit with a warning.
 */
package analytics

import timber.log.Timber
import android.os.Bundle
import android.text.TextUtils

object AnalyticsEventLogger {

    fun logAction(eventName: String, action: String) =
        logEventWithLabel(eventName, action, null)

    fun logEventWithLabel(eventName: String, action: String, label: String? = null) {
        val params = Bundle()
        params.putString("event", action.trimmedRemove(100))

        if (!TextUtils.isEmpty(label)) {
            params.putString("label", label)
        }

        // Trims leading and trailing characters up to a space, then removes every inner space, so
        // " Trip Started " becomes "TripStarted".
        val name = eventName.trim { it <= ' ' }.replace(" ", "")
        if (name.length > 40) {
            Timber.w("Event name is too large for FirebaseAnalytics: %s; Truncating", name)
            name.substring(0, 40)
        }
    }

    /**
     * Trims first and then cuts, so a 120-character value with no outer whitespace keeps its first
     * 100 characters and logs a warning.
     */
    private fun String.trimmedRemove(maxSize: Int): String = trim { it <= ' ' }.let {
        if (it.length > maxSize) {
            Timber.w("Param value is too large for FirebaseAnalytics: $it; Truncating.")
            it.substring(0, maxSize)
        } else {
            it
        }
    }
}
