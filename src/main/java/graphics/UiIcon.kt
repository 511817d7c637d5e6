/*
 * Loads a drawable resource through AppCompatResources, so vector drawables also load on older API
 * levels.
 */
package graphics

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.uiIcon(@DrawableRes icon: Int): Drawable? = AppCompatResources.getDrawable(this, icon)
