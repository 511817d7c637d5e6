package app.map

import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/**
 * Vehicle markers are points only. Removals reference existing annotations, and the other lists
 * hold options.
 */
data class VehicleMarkersOptionsUpdateEvent(
    val markersToRemove: List<PointAnnotation>,
    val markersToUpdate: List<PointAnnotationOptions>,
    val markersToAdd: List<PointAnnotationOptions>,
)
