/*
 * Models the user's position as either a defined location copied from an Android Location or an
 * unknown placeholder when there is none.
 */
package no.talrebex.jalritia.model

import android.location.Location
import com.mapbox.geojson.Point

sealed class UserLocation {

    /**
     * Only a defined location yields a point; GeoJSON order puts longitude before latitude.
     */
    fun asPoint(): Point? {
        return if (this is DefinedUserLocation) {
            Point.fromLngLat(longitude, latitude)
        } else {
            null
        }
    }

    /**
     * By default these checks report false; subclasses may override them.
     */
    open fun isFresh(strict: Boolean = false): Boolean = false

    open fun isAccurate(): Boolean = false

    companion object {
        fun from(location: Location?): UserLocation {
            // A null Location maps to UnknownUserLocation rather than null, so callers always get
            // a UserLocation. The Float accuracy is widened to Double.
            return location?.let {
                DefinedUserLocation(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    altitude = it.altitude,
                    accuracy = it.accuracy.toDouble(),
                    time = it.time,
                    isFromMockProvider = it.isFromMockProvider
                )
            } ?: UnknownUserLocation
        }
    }
}
