package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/**
 * Vehicle markers are points only. Removals and updates are keyed by the marker's point, and the
 * updates and additions hold options.
 */
data class VehicleMarkersOptionsUpdateEvent(
    val markersToRemove: List<Point>,
    val markersToUpdate: List<Pair<Point, PointAnnotationOptions>>,
    val markersToAdd: List<PointAnnotationOptions>,
)
