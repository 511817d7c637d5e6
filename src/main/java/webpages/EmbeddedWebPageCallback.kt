package webpages

import android.net.Uri
import timber.log.Timber

/**
 * Called with a page no app on the device could open; [title] names the page in the log. kind 0
 * is the legal pages of the phone screen.
 */
class EmbeddedWebPageCallback(private val title: String, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        Timber.e("$title: no app can open $uri")
    }
}
