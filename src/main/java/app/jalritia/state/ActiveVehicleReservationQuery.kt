/*
 * Describes a GraphQL query, with no variables, for the current user's active vehicle reservation.
 * The Apollo runtime reads its text or fixed id(), its name and its root field, and parses the
 * reply into CurrentUserData2 through CurrentUserAdapter4. The reservation fragment pulls in
 * vehicle details, location and the reservation's timestamps.
 */
package app.jalritia.state

import app.graphql.adapter.CurrentUserAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ActiveVehicleReservationQuery : Query<CurrentUserData2> {

    /**
     * The response JSON is read through CurrentUserAdapter4, wrapped as an unbuffered object
     * adapter.
     */
    override fun adapter(): Adapter<CurrentUserData2> = CurrentUserAdapter4.obj(false)

    /**
     * Empty because the document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    override fun id() = "3d439f991489ddf8c897d9ec2b5206cd543d48a7e2e6fbb1cd7a7a6221718b79"

    override fun document() = "query ActiveVehicleReservation { currentUser { currentVehicleReservation { __typename ...vehicleReservationFields } } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment vehicleLocationFields on Vehicle { location { location { lat lng } } }  fragment vehicleReservationFields on VehicleReservation { id vehicle { __typename ...vehicleFields ...vehicleLocationFields } dockGroupId createdAt expiresAt cancelledAt completedAt }"

    override fun name() = "ActiveVehicleReservation"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()

    /**
     * The class holds no state, so every instance equals every other; the exact-class check keeps
     * subclasses from matching.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == ActiveVehicleReservationQuery::class.java

    /**
     * Kept in step with equals: all instances share the class's hash code.
     */
    override fun hashCode(): Int = ActiveVehicleReservationQuery::class.hashCode()
}
