/*
 * Describes a change to the station markers, split into circle and point annotations. Removals
 * hold existing annotation objects, while updates and additions hold options, so removals refer to
 * annotations that were already created.
 */
package app.map

import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

data class StationMarkersOptionsUpdateEvent(
    val circlesToRemove: List<CircleAnnotation>,
    val circlesToUpdate: List<CircleAnnotationOptions>,
    val circlesToAdd: List<CircleAnnotationOptions>,

    val pointsToRemove: List<PointAnnotation>,
    val pointsToUpdate: List<PointAnnotationOptions>,
    val pointsToAdd: List<PointAnnotationOptions>,
)
