// Stand-in for media3's platform helper (media3 is not served here).
package media.util

import android.os.Build

object Platform {
    val apiLevel: Int get() = Build.VERSION.SDK_INT
}
