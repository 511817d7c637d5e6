/*
 * Holds an optional address and coordinate for a vehicle location, built from remote start or end
 * locations.
 */
package no.talrebex.jalritia.model

import app.graphql.EndLocation
import app.graphql.StartLocation

data class VehicleLocation(
    val address: String? = null,
    val coordinate: Coord? = null
) {
    companion object {
        /**
         * A null input gives null, and only the address is copied, so the coordinate is always
         * null here.
         */
        fun fromEndLocation(endLocation: EndLocation?) =
            endLocation?.let { VehicleLocation(address = endLocation.address, coordinate = null) }

        fun fromStartLocation(startLocation: StartLocation?) =
            startLocation?.let { VehicleLocation(address = startLocation.address, coordinate = null) }
    }
}
