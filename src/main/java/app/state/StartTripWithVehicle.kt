/*
 * Holds the answer data of the mutation that starts a trip with a vehicle.
 */
package app.state

import com.apollographql.apollo3.api.Mutation

/**
 * startTripWithVehicle is non-null.
 */
data class StartTripWithVehicle(
    val typenameObject: TypenameObject,
) : Mutation.Data {

    /**
     * Printed under the name Data, not the class name.
     */
    override fun toString() = "Data(typenameObject=$typenameObject)"
}
