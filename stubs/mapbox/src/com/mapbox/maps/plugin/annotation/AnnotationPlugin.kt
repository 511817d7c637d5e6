// Stand-in for the Mapbox Maps SDK's annotation plugin (not served here): holds the annotation
// managers made for a MapView, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin {
    val managers: MutableList<AnnotationManager<*, *, *>> = ArrayList()
}

val MapView.annotations: AnnotationPlugin
    get() = getPlugin("MAPBOX_ANNOTATION_PLUGIN_ID") { AnnotationPlugin() }
