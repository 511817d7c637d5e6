/*
 * Sends the rider's rating for one trip and reads back the stored rating as RateTripData. Apollo
 * calls serializeVariables to fill the document's two variables, then uses the adapter to parse
 * the answer.
 */
package app.jalritia.state

import app.graphql.adapter.RateTripAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Gives the trip tripId the rider's rating (1 to 5); the answer is the rating kept.
 */
data class RateTripMutation(
    val tripId: String,
    val rating: Int
) : Mutation<RateTripData> {

    override fun adapter(): Adapter<RateTripData> = RateTripAdapter.obj(false)

    /**
     * The names written here must match the document's $tripId and $rating, or the server rejects
     * the request.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("tripId")
        StringAdapter.toJson(writer, customScalarAdapters, tripId)
        writer.name("rating")
        IntAdapter.toJson(writer, customScalarAdapters, rating)
    }

    /**
     * The operation id Apollo may send in place of the document when persisted queries are in use.
     */
    override fun id(): String = "8d2f4a6c1e3b5d7f9a0c2e4b6d8f1a3c5e7b9d0f2a4c6e8b1d3f5a7c9e0b2d4f"

    /**
     * Selects only userRating, so that is all the adapter gets to read.
     */
    override fun document(): String =
        "mutation RateTrip(\$tripId: ID!, \$rating: Int!) { rateTrip(tripId: \$tripId, rating: \$rating) { userRating } }"

    override fun name(): String = "RateTrip"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
