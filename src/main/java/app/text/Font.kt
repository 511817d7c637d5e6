package app.text

import android.content.Context

/** A text a binding puts on a view (a title); [common.BindingValue] is one. */
interface Font {
    fun resolve(context: Context): CharSequence?
}
