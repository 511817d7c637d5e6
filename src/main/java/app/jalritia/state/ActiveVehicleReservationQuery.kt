package app.jalritia.state

import app.graphql.adapter.CurrentUserAdapter4
import l3.B_2
import l3.c_2
import l3.k_2
import l3.w_2
import p3.e_2

/**
 * Has no variables, so every instance describes the same request.
 */
class ActiveVehicleReservationQuery : B_2 {

    override fun a(): w_2 = c_2.b(CurrentUserAdapter4, false)

    /**
     * Left empty because the query declares no variables to write.
     */
    override fun b(
        writer: e_2,
        customScalarAdapters: k_2
    ) {
    }

    override fun c() = "3d439f991489ddf8c897d9ec2b5206cd543d48a7e2e6fbb1cd7a7a6221718b79"

    /**
     * vehicleFields and vehicleLocationFields appear here because vehicleReservationFields spreads
     * them.
     */
    override fun d() = "query ActiveVehicleReservation { currentUser { currentVehicleReservation { __typename ...vehicleReservationFields } } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment vehicleLocationFields on Vehicle { location { location { lat lng } } }  fragment vehicleReservationFields on VehicleReservation { id vehicle { __typename ...vehicleFields ...vehicleLocationFields } dockGroupId createdAt expiresAt cancelledAt completedAt }"

    override fun e() = "ActiveVehicleReservation"

    /**
     * Any two instances compare equal; hashCode is constant to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == ActiveVehicleReservationQuery::class.java

    override fun hashCode(): Int = ActiveVehicleReservationQuery::class.hashCode()
}
