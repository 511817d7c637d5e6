/*
 * Requests extra minutes on a running trip and reads back either the grant or an error through
 * RequestTripAdditionalMinutesAdapter.
 */
package app.jalritia.state

import app.graphql.adapter.RequestTripAdditionalMinutesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Asks for extra minutes on the trip tripId; the answer is the minutes granted or the refusal.
 */
data class RequestTripAdditionalMinutesMutation(
    val tripId: String
) : Mutation<RequestTripAdditionalMinutesResponse> {
    override fun adapter(): Adapter<RequestTripAdditionalMinutesResponse> = RequestTripAdditionalMinutesAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // tripId goes out as a JSON string, matching the document's ID! type.
        writer.name("tripId")
        StringAdapter.toJson(writer, customScalarAdapters, tripId)
    }

    /**
     * The operation id Apollo may send instead of the document when persisted queries are on.
     */
    override fun id(): String = "143bdcb50008841c76b8628e9e7970af7ba2db6d6a6e84c51f86646b130ccd42"

    /**
     * The answer is a union. __typename tells whether it holds value and createdAt from a
     * TripAdditionalMinutes grant, or errorCode and message from a TripAdditionalMinutesError.
     */
    override fun document(): String =
        "mutation RequestTripAdditionalMinutes(\$tripId: ID!) { requestTripAdditionalMinutes(tripId: \$tripId) { __typename ... on TripAdditionalMinutes { value createdAt } ... on TripAdditionalMinutesError { errorCode message } } }"

    override fun name(): String = "RequestTripAdditionalMinutes"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
