package app.util.jalritia

import app.map.StationMarkerSize
import com.mapbox.geojson.Point
import no.talrebex.jalritia.model.Station

/** How a station marker is coloured: by what it offers, or greyed when the station is disabled. */
enum class StationMarkerAvailability {
    AVAILABLE,
    DISABLED,
    EMPTY,
}

/**
 * One station marker as the map draws it. [iconVariant] is the station type's ordinal,
 * [iconState] 1 on a trip (the marker counts docks) and 0 otherwise (it counts vehicles).
 */
data class StationMarker(
    val size: StationMarkerSize,
    val point: Point,
    val availability: StationMarkerAvailability,
    val iconVariant: Int,
    val iconState: Int,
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
            station.type.ordinal,
            if (isTripActive) 1 else 0,
            count.toString()
        )
    }
}
