// Stand-in for the Mapbox Maps SDK's PolygonAnnotation (not served here): holds a polygon's rings
// and colours on the map, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point

class PolygonAnnotation(
    val id: Long,
    var points: List<List<Point>>,
    var fillColor: String?,
    var fillOutlineColor: String?,
)
