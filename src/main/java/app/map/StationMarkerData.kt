/*
 * Bundles a station's map position with its marker, availability and station types, riding flag
 * and label text.
 */
package app.map

import com.mapbox.geojson.Point
import no.talrebex.jalritia.model.StationType

data class StationMarkerData(
    val point: Point,
    val markerType: MarkerType,
    val availabilityType: AvailabilityType,
    val stationType: StationType,
    val isRiding: Boolean,
    val text: String,
)
