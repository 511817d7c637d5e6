// Stand-in for the Mapbox Maps SDK's PointAnnotation (not served here): holds a marker's point,
// icon and label on the map, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

class PointAnnotation(
    val id: Long,
    var point: Point,
    var iconImage: String?,
    var iconAnchor: IconAnchor?,
    var textField: String?,
    var textSize: Double?,
    var textColor: String?,
    var textAnchor: TextAnchor?,
    var textOffset: List<Double>?,
)
