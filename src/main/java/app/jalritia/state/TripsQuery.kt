/*
 * Fetches one page of trips for a system. serializeVariables sends systemId and page, and
 * TripsAdapter reads the answer into TripsData. Each item is selected through tripFields, the same
 * fragment chain TripQuery uses, so a page holds complete trip records rather than summaries.
 * Paging means building a new TripsQuery with another page number. Two queries with equal systemId
 * and page are equal as data classes.
 */
package app.jalritia.state

import app.graphql.adapter.TripsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One page of the user's trips in the system systemId, newest first; page counts from 1.
 */
data class TripsQuery(
    val systemId: String,
    val page: Int
) : Query<TripsData> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<TripsData> = TripsAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("systemId")
        // The name must match \$systemId in document(); the value goes out as a JSON string for
        // ID!.
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
        writer.name("page")
        // page goes out as a JSON int for \$page: Int!. Nothing here checks its range, so 0 or a
        // negative number reaches the server unchanged.
        IntAdapter.toJson(writer, customScalarAdapters, page)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "7f2c9e4a1d6b3f8e0c5a2d7b4e9f1c6a3d8b5e0f2a7c4e9b1d6f3a8c5e2b7d4f"

    /**
     * The tripFields fragment is the one ResumeTripMutation selects, which TripItemAdapter reads.
     */
    override fun document(): String =
        "query Trips(\$systemId: ID!, \$page: Int!) { trips(systemId: \$systemId, page: \$page) { __typename ...tripFields } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    /**
     * This must equal the operation name in document().
     */
    override fun name(): String = "Trips"

    /**
     * The root of the answer is typed as the schema's Query type, with no selections set here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
