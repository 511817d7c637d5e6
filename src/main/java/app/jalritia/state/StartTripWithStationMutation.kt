/*
 * Starts a trip at a station. The whole request travels as one RentalRequest input object, and
 * StartTripWithStationAdapter reads the union answer into StartTripWithStationData.
 * serializeVariables hands the input to a generated input adapter. The document carries every
 * fragment the answer needs, so the adapter finds either the trip's full details or one error
 * type's fields, chosen by __typename.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.StartTripWithStationAdapter
import app.graphql.type.RentalRequest
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Starts a trip at the station input.dockGroupId on a vehicle of input.vehicleCategory that the
 * platform picks (a virtually capable one when input.preferVirtuallyCapable), with the
 * subscription input.subscriptionId: the trip, or the error the platform turns the start down
 * with (tripResponseFields).
 */
data class StartTripWithStationMutation(
    val input: RentalRequest
) : Mutation<StartTripWithStationData> {

    override fun adapter(): Adapter<StartTripWithStationData> = StartTripWithStationAdapter.obj(false)

    /**
     * Writes the input as one JSON object named input. It goes through the generated RentalRequest
     * adapter rather than a scalar adapter, since it is an input type with several fields.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        GeneratedTypeAdapter.rentalRequestAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    /**
     * The operation id Apollo may send in place of the document when persisted queries are in use.
     */
    override fun id(): String = "cd5ec82d04300647618ca1aff6b435078720630e82db7dfd9898fb8bccb6b695"

    /**
     * tripResponseFields covers the trip and ten error types: nine with a code field, such as
     * maxVehicleCountErrorCode with its current and max counts or paymentErrorCode with expiredAt,
     * and TripUnknownError with only a message. The trip branch expands tripFields, which pulls in
     * the vehicle, the product with partners and price matrices, order lines with discounts, and
     * rental details with additional minutes settings. Field names, spelling included, must match
     * the server schema, and every fragment spread must be defined here.
     */
    override fun document(): String =
        "mutation StartTripWithStation(\$input: RentalRequest!) { startTripWithStation(input: \$input) { __typename ...tripResponseFields } }  fragment tripResponseFields on StartTripResponse { __typename ... on Trip { __typename ...tripFields } ... on TripSmartStationError { smartStationErrorCode } ... on TripSystemAvailabilityError { systemAvailabilityErrorCode } ... on TripStationAvailabilityError { stationAvailabilityErrorCode } ... on TripVehicleAvailabilityError { vehicleAvailabilityErrorCode vehicleId } ... on TripMaxVehicleCountError { maxVehicleCountErrorCode currentVehicleCount maxVehicleCount } ... on TripMaxPenaltiesError { maxPenaltiesErrorCode currentPenaltyPoints maxPenaltyPoints } ... on TripSubscriptionError { subscriptionErrorCode subscriptionId } ... on TripTimingError { timingErrorCode } ... on TripPaymentMethodError { paymentErrorCode expiredAt } ... on TripUnknownError { message } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    /**
     * Must match the operation name in the document.
     */
    override fun name(): String = "StartTripWithStation"

    /**
     * Root: the data field of the Mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
