package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources

/** Colour resources, selectors included, as ColorStateList for tints and text colours. */
object ColorStateListCompat {

    fun getColorStateList(@ColorRes colorRes: Int, context: Context): ColorStateList? =
        AppCompatResources.getColorStateList(context, colorRes)

    fun getColor(@ColorRes colorRes: Int, context: Context): ColorStateList? = getColorStateList(colorRes, context)
}
