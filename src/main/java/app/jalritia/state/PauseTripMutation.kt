/*
 * Defines the PauseTrip mutation. serializeVariables writes the trip id, document() carries the
 * mutation with every fragment it spreads, and PauseTripAdapter reads the answer into
 * PauseTripData. The document is one self-contained string, so the whole trip selection lives
 * here, including vehicle, product, order and rental details.
 */
package app.jalritia.state

import app.graphql.adapter.PauseTripAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Pauses the trip tripID; the answer is the paused trip.
 */
data class PauseTripMutation(
    val tripID: String
) : Mutation<PauseTripData> {
    override fun adapter(): Adapter<PauseTripData> = PauseTripAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The variable is named tripID, but document() passes it to the pauseTrip field's argument
        // named id. The key written here must stay tripID to match \$tripID.
        writer.name("tripID")
        StringAdapter.toJson(writer, customScalarAdapters, tripID)
    }

    override fun id(): String = "f0399e6424dfb385a8b0e00f736c34b495c38a1e6d35ef790fbb13bf8b791e4c"

    /**
     * tripFields spreads vehicleFields, productFields, tripOrderFields and rentalDetailsFields.
     * Those in turn spread partnerFields, connectionPriceMatricesFields, orderLinesFields and
     * discountFields, so all nine fragments are defined in this string. Dropping one leaves a
     * spread the server cannot resolve. paymentDocument selects different fields for the Order and
     * InvoiceTrip branches: the order's token, amount and lines, or the invoice's token and
     * status.
     */
    override fun document(): String =
        "mutation PauseTrip(\$tripID: ID!) { pauseTrip(id: \$tripID) { __typename ...tripFields } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    override fun name(): String = "PauseTrip"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
