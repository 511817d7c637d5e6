package app.util.jalritia

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import no.talrebex.jalritia.R

/**
 * Web pages open in a custom tab in the app's colours.
 */
object CustomTabs {
    /** Opens [uri]; [onFailure] gets it when no browser on the device can. */
    fun open(context: Context, colors: CustomTabColorSchemeParams, uri: Uri, onFailure: (Uri) -> Unit) =
        context.openWebPage(CustomTabsIntent.Builder().setDefaultColorSchemeParams(colors).build(), uri, onFailure)
}

object CustomTabsColors {
    fun colorFor(context: Context): CustomTabColorSchemeParams =
        CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.primary)).build()
}

fun Context.customTabsIntent(): CustomTabsIntent =
    CustomTabsIntent.Builder().setDefaultColorSchemeParams(CustomTabsColors.colorFor(this)).build()

/** Nothing opens without a page. */
fun Context.openWebPage(intent: CustomTabsIntent, uri: Uri?, onFailure: (Uri) -> Unit) {
    if (uri == null) return
    try {
        intent.launchUrl(this, uri)
    } catch (e: ActivityNotFoundException) {
        onFailure(uri)
    }
}
