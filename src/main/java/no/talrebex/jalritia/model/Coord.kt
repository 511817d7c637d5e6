/*
 * Latitude and longitude pair with converters from several location sources and to a Mapbox Point.
 * Converters differ on missing data: dock group and vehicle locations give null when the location
 * is absent, while lock and request fences put 0.0 in place of a missing coordinate.
 */
package no.talrebex.jalritia.model

import com.mapbox.geojson.Point

import app.jalritia.state.Location2
import app.jalritia.state.LockFence
import app.state.LatLngPair as RequestFence

import app.graphql.VehicleLocationFields

data class Coord(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    /**
     * Mapbox takes longitude first, so Coord(59.9, 10.7) becomes Point(10.7, 59.9).
     */
    fun asPoint(): Point = Point.fromLngLat(longitude, latitude)

    companion object {
        fun fromDockGroupCoord(location: Location2?) = let {
            // Returns null if either coordinate is missing, rather than substituting zero.
            if (location?.lat == null || location.lng == null) null
            else Coord(
                latitude = location.lat,
                longitude = location.lng
            )
        }

        fun fromLockFence(lockFence: LockFence) = Coord(
            latitude = lockFence.lat ?: 0.0,
            longitude = lockFence.lng ?: 0.0
        )

        fun fromPoint(point: Point) = Coord(
            latitude = point.latitude(),
            longitude = point.longitude()
        )

        fun fromRequestFence(requestFence: RequestFence) = Coord(
            latitude = requestFence.lat ?: 0.0,
            longitude = requestFence.lng ?: 0.0
        )

        fun fromVehicleLocation(vehicleLocation: VehicleLocationFields?) = let {
            if (vehicleLocation?.location == null) null
            else run {
                val location = vehicleLocation.location.location
                Coord(
                    latitude = location.lat ?: 0.0,
                    longitude = location.lng ?: 0.0
                )
            }
        }
    }
}
