package app.util.jalritia

import app.map.StationMarkerSize
import com.mapbox.geojson.Point
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.StationType

/** How a station marker is coloured: by what it offers, or greyed when the station is disabled. */
enum class StationMarkerAvailability {
    AVAILABLE,
    DISABLED,
    EMPTY,
}

/**
 * One station marker as the map draws it. Its style image key (MapViewModel) is read back by
 * MapFragment.addIconImage by position: the size's ordinal gives the MarkerType (SELECTED the
 * carousel icon, LARGE the default marker), [iconVariant] whether the station is active, the
 * availability's ordinal the AvailabilityType, and [iconState] the station type's name.
 */
data class StationMarker(
    val size: StationMarkerSize,
    val point: Point,
    val availability: StationMarkerAvailability,
    val iconVariant: Boolean,
    val iconState: StationType,
    val label: String,
)

object StationMarkerMapper {

    /**
     * On a trip the label counts the docks the rider's vehicle can be returned to (virtual docks
     * only for a vehicle that can lock virtually); otherwise the available vehicles.
     */
    fun map(size: StationMarkerSize, station: Station, isTripActive: Boolean, isVehicleVirtuallyCapable: Boolean): StationMarker {
        val count = when {
            !isTripActive -> station.availability.vehicleCategoriesAvailability.sumOf { it.availableCount }
            isVehicleVirtuallyCapable -> station.availableLocks
            else -> station.availablePhysicalDocks
        }
        val availability = when {
            !station.isEnabled -> StationMarkerAvailability.DISABLED
            count > 0 -> StationMarkerAvailability.AVAILABLE
            else -> StationMarkerAvailability.EMPTY
        }
        return StationMarker(
            size,
            station.center.asPoint(),
            availability,
            station.isEnabled,
            station.type,
            count.toString()
        )
    }
}
