// Stand-in for the Mapbox Maps SDK's PointAnnotationManager (not served here): holds the
// point annotations and their click listeners, so the app's own map logic runs and a test can
// read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener

class PointAnnotationManager : AnnotationManager<PointAnnotation, PointAnnotationOptions, OnPointAnnotationClickListener>() {
    override fun build(id: Long, option: PointAnnotationOptions) =
        PointAnnotation(
            id, option.point, option.iconImage, option.iconAnchor, option.textField, option.textSize,
            option.textColor, option.textAnchor, option.textOffset
        )
}

fun interface OnPointAnnotationClickListener : OnAnnotationClickListener<PointAnnotation>

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
