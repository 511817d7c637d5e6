// Stand-in for the Mapbox Maps SDK's ColorUtils (not served here): holds the colour-to-text step
// the app's markers use, so the app's own logic runs.
package com.mapbox.maps.extension.style.utils

import java.util.Locale

object ColorUtils {
    /** An Android colour int as "rgba(r, g, b, a)", alpha from 0 to 1. */
    @JvmStatic
    fun colorToRgbaString(color: Int): String {
        val alpha = (color ushr 24) / 255.0f
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", (color shr 16) and 0xFF, (color shr 8) and 0xFF, color and 0xFF, alpha)
    }
}
