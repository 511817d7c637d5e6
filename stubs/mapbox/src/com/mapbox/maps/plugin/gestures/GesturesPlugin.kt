// Stand-in for the Mapbox Maps SDK's gestures plugin (not served here): holds the fling listeners
// the app sets, so the app's own map logic runs and a test can read them back or call them.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView

class GesturesPlugin {
    val flingListeners: MutableList<OnFlingListener> = ArrayList()

    fun addOnFlingListener(listener: OnFlingListener) {
        flingListeners.add(listener)
    }

    fun removeOnFlingListener(listener: OnFlingListener) {
        flingListeners.remove(listener)
    }
}

fun interface OnFlingListener {
    fun onFling()
}

val MapView.gestures: GesturesPlugin
    get() = getPlugin("MAPBOX_GESTURES_PLUGIN_ID") { GesturesPlugin() }
