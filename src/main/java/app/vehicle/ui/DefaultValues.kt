package app.vehicle.ui

import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.model.VehicleReservation

/**
 * What the vehicle screens read from the signed-in user; no user gives null.
 */
object DefaultValues {
    /** The product of the user's subscription. */
    val productMapper: (User?) -> Product? = { user -> user?.subscription?.product }

    /** The user's vehicle reservation. */
    val reservationMapper: (User?) -> VehicleReservation? = { user -> user?.vehicleReservation }
}
