/*
 * Holds the Mapbox circle and point annotation options that together make up one set of map
 * markers.
 */
package app.map

import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

data class MapMarkersOptions(
    val circleOptions: List<CircleAnnotationOptions>,
    val pointOptions: List<PointAnnotationOptions>,
)
