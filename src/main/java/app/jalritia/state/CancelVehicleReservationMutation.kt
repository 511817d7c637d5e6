/*
 * Cancels one vehicle reservation. reservationId is the only variable, and
 * cancelVehicleReservation has no selection set, so the server returns a scalar, which the adapter
 * reads into CancelVehicleReservation.
 */
package app.jalritia.state

import app.graphql.adapter.CancelVehicleReservationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Cancels the vehicle reservation reservationId, freeing its vehicle; the answer is whether it was
 * cancelled.
 */
data class CancelVehicleReservationMutation(
    val reservationId: String
) : Mutation<CancelVehicleReservation> {

    /**
     * obj(false) wraps the data adapter so the response's data object is read field by field,
     * without buffering it first.
     */
    override fun adapter(): Adapter<CancelVehicleReservation> = CancelVehicleReservationAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Must match $reservationId, which the document declares as ID!; the value is written as a
        // JSON string.
        writer.name("reservationId")
        StringAdapter.toJson(writer, customScalarAdapters, reservationId)
    }

    override fun id(): String = "04974043e01a1a0c240d4be8700f355a9cdd1ee2b25d9ee31aad9277c9f5e78f"

    override fun document(): String =
        "mutation CancelVehicleReservation(\$reservationId: ID!) { cancelVehicleReservation(reservationId: \$reservationId) }"

    override fun name(): String = "CancelVehicleReservation"

    /**
     * The response is read under the root field data, typed as the schema's Mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
