/*
 * Builds the start-trip request for Apollo. serializeVariables writes the one input object,
 * document() carries the operation text with every fragment it uses, and adapter() reads the
 * answer into StartTripWithVehicle. The answer is a union, so the caller tells a started trip from
 * a refusal by its __typename and then reads that branch's error fields. As a data class, two
 * mutations with equal input are equal.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.StartTripWithVehicleAdapter
import app.graphql.type.ReturnInput
import app.state.StartTripWithVehicle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Starts a trip on the vehicle input.vehicleId with the subscription input.subscriptionId, where
 * the rider stands (input.location): the trip, or the error the platform turns the start down
 * with (tripResponseFields).
 */
data class StartTripWithVehicleMutation(
    val input: ReturnInput
) : Mutation<StartTripWithVehicle> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<StartTripWithVehicle> = StartTripWithVehicleAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This name must match \$input in document(), and the value has to be written right after
        // it.
        writer.name("input")
        // The Kotlin type ReturnInput is written by returnInputAdapter into the variable that the
        // document types as StartTripWithVehicleInput!. That adapter decides which JSON fields the
        // server receives.
        GeneratedTypeAdapter.returnInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    /**
     * This is the operation id Apollo can send for persisted queries; keep it in step with the
     * exact text of document().
     */
    override fun id(): String = "9c2e5f8b1d4a7e0c3f6b9d2a5e8c1f4b7d0a3e6c9f2b5d8a1e4c7f0b3d6a9e2c"

    /**
     * Every fragment the operation spreads is defined after it in the same string. tripFields
     * pulls in vehicleFields, productFields, tripOrderFields and rentalDetailsFields, and these in
     * turn pull in partnerFields, connectionPriceMatricesFields, orderLinesFields and
     * discountFields. Each error branch selects its own code field plus its context. For example,
     * TripMaxVehicleCountError answers currentVehicleCount and maxVehicleCount, and
     * TripPaymentMethodError answers expiredAt.
     */
    override fun document(): String =
        "mutation StartTripWithVehicle(\$input: StartTripWithVehicleInput!) { startTripWithVehicle(input: \$input) { __typename ...tripResponseFields } }  fragment tripResponseFields on StartTripResponse { __typename ... on Trip { __typename ...tripFields } ... on TripSmartStationError { smartStationErrorCode } ... on TripSystemAvailabilityError { systemAvailabilityErrorCode } ... on TripStationAvailabilityError { stationAvailabilityErrorCode } ... on TripVehicleAvailabilityError { vehicleAvailabilityErrorCode vehicleId } ... on TripMaxVehicleCountError { maxVehicleCountErrorCode currentVehicleCount maxVehicleCount } ... on TripMaxPenaltiesError { maxPenaltiesErrorCode currentPenaltyPoints maxPenaltyPoints } ... on TripSubscriptionError { subscriptionErrorCode subscriptionId } ... on TripTimingError { timingErrorCode } ... on TripPaymentMethodError { paymentErrorCode expiredAt } ... on TripUnknownError { message } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    /**
     * This must equal the operation name written in document().
     */
    override fun name(): String = "StartTripWithVehicle"

    /**
     * The root of the answer is typed as the schema's Mutation type, with no selections set here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
