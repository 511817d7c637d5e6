/*
 * Fetches a single trip by system and trip id and decodes it with TripResponseAdapter into
 * TripResponse. serializeVariables writes both ids, each name followed by its value. The document
 * selects the trip through the same tripFields fragment chain used by TripsQuery and
 * StartTripWithVehicleMutation. Because of that, one TripFields model serves all three operations.
 */
package app.jalritia.state

import app.graphql.adapter.TripResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The whole trip id in the system systemId, with the tripFields fragment TripsQuery selects.
 */
data class TripQuery(
    val systemId: String,
    val id: String
) : Query<TripResponse> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<TripResponse> = TripResponseAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The names must match \$systemId and \$id in document(). Both ids go out as JSON strings
        // for the ID! variables.
        writer.name("systemId")
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "3c1e8f5a9b2d7c4e6f0a1b3d5c7e9f2a4b6d8c0e1f3a5b7d9c2e4f6a8b0d1c3e"

    /**
     * Only tripFields is spread at the top, yet all nine fragments are defined, because tripFields
     * spreads four of them and those spread the rest. GraphQL rejects a document in which a spread
     * fragment is left undefined. paymentDocument branches on Order or InvoiceTrip, so only one of
     * its two selections applies to a given trip.
     */
    override fun document(): String =
        "query Trip(\$systemId: ID!, \$id: ID!) { trip(systemId: \$systemId, id: \$id) { __typename ...tripFields } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    /**
     * This must equal the operation name in document().
     */
    override fun name(): String = "Trip"

    /**
     * The root of the answer is typed as the schema's Query type, with no selections set here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
