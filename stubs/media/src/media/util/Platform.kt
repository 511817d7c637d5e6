// Stand-in for media3's platform helper (Util.SDK_INT), beside the other media3 stand-ins.
package media.util

import android.os.Build

object Platform {
    val apiLevel: Int get() = Build.VERSION.SDK_INT
}
