package app.reporting

import android.net.Uri
import timber.log.Timber

/**
 * Reports a page that could not be opened, under the support [subject].
 */
class ErrorReporter(private val subject: String) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        Timber.e("$subject: no app can open $uri")
    }
}
