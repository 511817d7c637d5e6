package app.browser

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.util.jalritia.customTabsIntent
import app.util.jalritia.openWebPage

/** The custom tab a web page opens in, in the app's colours. */
object BrowserIntents {
    fun create(context: Context): CustomTabsIntent = context.customTabsIntent()
}

/** Opens uri in the custom tab intent; fallback gets it when no browser can. */
object BrowserLauncher {
    fun open(activity: Activity, intent: CustomTabsIntent, uri: Uri?, fallback: (Uri) -> Unit) =
        activity.openWebPage(intent, uri, fallback)
}
