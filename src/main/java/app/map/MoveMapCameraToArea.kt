/*
 * Pairs the points a camera move must frame with edge padding.
 */
package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets

data class MoveMapCameraToArea(
    val bounds: List<Point>,
    val edgeInsets: EdgeInsets,
)
