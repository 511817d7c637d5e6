// Stand-in for the Mapbox Maps SDK's CircleAnnotationManager (not served here): holds the
// circle annotations and their click listeners, so the app's own map logic runs and a test can
// read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener

class CircleAnnotationManager : AnnotationManager<CircleAnnotation, CircleAnnotationOptions, OnCircleAnnotationClickListener>() {
    override fun build(id: Long, option: CircleAnnotationOptions) =
        CircleAnnotation(
            id, option.point, option.circleColor, option.circleRadius, option.circleStrokeWidth,
            option.circleStrokeColor
        )
}

fun interface OnCircleAnnotationClickListener : OnAnnotationClickListener<CircleAnnotation>

fun AnnotationPlugin.createCircleAnnotationManager(): CircleAnnotationManager =
    CircleAnnotationManager().also { managers.add(it) }
