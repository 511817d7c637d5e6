package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/**
 * Station marker diff, keyed by point: the markers to remove, those to redraw with new options
 * and those to add, for circles and for labelled points.
 */
data class MapMarkersOptionsUpdateEvent(
    val circlesToRemove: List<Point>,
    val circlesToUpdate: List<Pair<Point, CircleAnnotationOptions>>,
    val circlesToAdd: List<CircleAnnotationOptions>,
    val pointsToRemove: List<Point>,
    val pointsToUpdate: List<Pair<Point, PointAnnotationOptions>>,
    val pointsToAdd: List<PointAnnotationOptions>,
)
