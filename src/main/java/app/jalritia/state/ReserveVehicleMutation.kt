/*
 * Reserves a vehicle and reads back a union, which RemoteReserveVehicleResponse keeps as one
 * nullable member per branch. serializeVariables writes the two ids and ReserveVehicleDataAdapter
 * reads the answer. The __typename in the answer decides which member is filled.
 */
package app.jalritia.state

import app.graphql.adapter.ReserveVehicleDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reserves the vehicle vehicleId on the subscription subscriptionId: the reservation, or the
 * limit, timing or availability error the platform turns it down with.
 */
data class ReserveVehicleMutation(
    val vehicleId: String,
    val subscriptionId: String
) : Mutation<ReserveVehicleData> {

    override fun adapter(): Adapter<ReserveVehicleData> = ReserveVehicleDataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Both ids go out as JSON strings, matching the ID! variables, and their names must match
        // the document.
        writer.name("vehicleId")
        StringAdapter.toJson(writer, customScalarAdapters, vehicleId)
        writer.name("subscriptionId")
        StringAdapter.toJson(writer, customScalarAdapters, subscriptionId)
    }

    /**
     * The operation id Apollo may send in place of the document when persisted queries are in use.
     */
    override fun id(): String = "5b8e1d4a7c0f3b6e9d2a5c8f1b4e7d0a3c6f9b2e5d8a1c4f7b0e3d6a9c2f5b8e"

    /**
     * Defines three fragments after the operation, and vehicleReservationFields pulls in
     * vehicleFields and vehicleLocationFields for the reserved vehicle. Each fragment used must be
     * defined in this string, or the server rejects the document.
     */
    override fun document(): String =
        "mutation ReserveVehicle(\$vehicleId: ID!, \$subscriptionId: ID!) { reserveVehicle(vehicleId: \$vehicleId, subscriptionId: \$subscriptionId) { __typename ... on VehicleReservation { ...vehicleReservationFields } ... on ReservationLimitError { code maxReservationsCount } ... on ReservationTimingError { code expiresAt } ... on TripVehicleAvailabilityError { vehicleAvailabilityErrorCode } } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment vehicleLocationFields on Vehicle { location { location { lat lng } } }  fragment vehicleReservationFields on VehicleReservation { id vehicle { __typename ...vehicleFields ...vehicleLocationFields } dockGroupId createdAt expiresAt cancelledAt completedAt }"

    override fun name(): String = "ReserveVehicle"

    /**
     * Root: the data field of the Mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
