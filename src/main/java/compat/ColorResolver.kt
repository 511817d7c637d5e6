/*
 * resolve and getColor return the same colour int: resolve forwards to getColor, which calls
 * ContextCompat.getColor with the given context.
 */
package compat

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour resources resolved against a context's theme. */
object ColorResolver {

    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun resolve(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)
}
