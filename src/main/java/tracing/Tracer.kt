/*
 * Wraps Timber's debug, info, warn and error calls; Java callers reach the single shared instance
 * as a static field.
 */
package tracing

import timber.log.Timber

/** The app's log, written through Timber. */
class Tracer {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    companion object {
        @JvmField
        val shared = Tracer()
    }
}
