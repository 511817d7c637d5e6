// Stand-in for the Mapbox Maps SDK's PolygonAnnotationManager (not served here): holds the
// polygon annotations and their click listeners, so the app's own map logic runs and a test can
// read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener

class PolygonAnnotationManager : AnnotationManager<PolygonAnnotation, PolygonAnnotationOptions, OnPolygonAnnotationClickListener>() {
    override fun build(id: Long, option: PolygonAnnotationOptions) =
        PolygonAnnotation(id, option.points, option.fillColor, option.fillOutlineColor)
}

fun interface OnPolygonAnnotationClickListener : OnAnnotationClickListener<PolygonAnnotation>

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager =
    PolygonAnnotationManager().also { managers.add(it) }
