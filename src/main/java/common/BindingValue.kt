package common

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.text.Font

/**
 * A text for a view, given as a string resource with optional format arguments, as ready text or
 * as HTML. The empty value resolves to null, so the view shows nothing.
 */
data class BindingValue(
    @StringRes val stringResId: Int = 0,
    val textArgs: Array<out Any?>? = null,
    val text: String? = null,
    val htmlText: String? = null
) : Font {
    override fun resolve(context: Context): CharSequence? = when {
        htmlText != null -> HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        text != null -> text
        stringResId == 0 -> null
        textArgs.isNullOrEmpty() -> context.getString(stringResId)
        else -> context.getString(stringResId, *textArgs)
    }
}
