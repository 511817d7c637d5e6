// Stand-in for the Mapbox Maps SDK's PolylineAnnotationManager (not served here): holds the
// polyline annotations and their click listeners, so the app's own map logic runs and a test can
// read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener

class PolylineAnnotationManager : AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions, OnPolylineAnnotationClickListener>() {
    override fun build(id: Long, option: PolylineAnnotationOptions) =
        PolylineAnnotation(id, option.points, option.lineColor, option.lineWidth, option.lineJoin)
}

fun interface OnPolylineAnnotationClickListener : OnAnnotationClickListener<PolylineAnnotation>

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager =
    PolylineAnnotationManager().also { managers.add(it) }
