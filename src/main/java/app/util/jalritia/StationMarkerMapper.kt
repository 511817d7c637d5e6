package app.util.jalritia

import app.map.StationMarkerSize
import com.mapbox.geojson.Point
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.StationType
import no.talrebex.jalritia.model.VehicleCategory

/**
 * How a station marker is coloured (its ordinal is addIconImage's AvailabilityType): vehicles to
 * take, free docks on a trip, or greyed when there is neither or the station is disabled.
 */
enum class StationMarkerAvailability {
    AVAILABLE,
    SPACE,
    EMPTY,
}

/**
 * One station marker as the map draws it. Its style image key (MapViewModel) is read back by
 * MapFragment.addIconImage by position: the size's ordinal gives the MarkerType (SELECTED the
 * carousel icon, LARGE the default marker), [iconVariant] whether the station is active, the
 * availability's ordinal the AvailabilityType, and [iconState] the kind of ride it offers.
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
            !station.isEnabled || count <= 0 -> StationMarkerAvailability.EMPTY
            isTripActive -> StationMarkerAvailability.SPACE
            else -> StationMarkerAvailability.AVAILABLE
        }
        // The selected marker's icon: what the station offers a ride on (a scooter at a two-wheel
        // stop, else a bike); with nothing to offer, its own type draws the no-ride icon.
        val rides = station.availability.vehicleCategoriesAvailability
        val iconState = when {
            count <= 0 -> station.type
            rides.any { it.category == VehicleCategory.SCOOTER } -> StationType.TWO_WHEEL_STOP
            else -> StationType.BIKE_STATION
        }
        return StationMarker(
            size,
            station.center.asPoint(),
            availability,
            station.isEnabled,
            iconState,
            count.toString()
        )
    }
}
