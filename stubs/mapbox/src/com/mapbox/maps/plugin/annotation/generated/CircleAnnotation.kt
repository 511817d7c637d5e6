// Stand-in for the Mapbox Maps SDK's CircleAnnotation (not served here): holds a circle marker's
// point and colours on the map, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point

class CircleAnnotation(
    val id: Long,
    var point: Point,
    var circleColor: String?,
    var circleRadius: Double?,
    var circleStrokeWidth: Double?,
    var circleStrokeColor: String?,
)
