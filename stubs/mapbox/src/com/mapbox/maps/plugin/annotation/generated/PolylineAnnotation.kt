// Stand-in for the Mapbox Maps SDK's PolylineAnnotation (not served here): holds a line's points
// and look on the map, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class PolylineAnnotation(
    val id: Long,
    var points: List<Point>,
    var lineColor: String?,
    var lineWidth: Double?,
    var lineJoin: LineJoin?,
)
