package app.viewmodel

import android.net.Uri
import timber.log.Timber

/** What happens to a page no browser on the device can open: it is logged under tag. */
class BrowserFallback(val tag: String?, val kind: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        Timber.w("No browser to open %s (%s)", uri, tag)
    }
}
