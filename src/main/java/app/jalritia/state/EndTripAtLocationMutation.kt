/*
 * Describes the Apollo mutation that ends a trip at the vehicle's location. serializeVariables
 * writes tripId and, only when location is Present, the location; the reply is a union that
 * EndTripAtLocationAdapter reads into EndTripAtLocationData. The document carries every fragment
 * that tripFields pulls in, directly or through other fragments, so the server can resolve the
 * spreads.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.EndTripAtLocationAdapter
import app.graphql.type.CoordinateInput as Location
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Ends the trip tripId where the vehicle stands (location, when known): the ended trip, or the
 * station availability or unknown error the platform refuses with.
 */
data class EndTripAtLocationMutation(
    val tripId: String,
    val location: Optional<Location?>
) : Mutation<EndTripAtLocationData> {
    /**
     * obj(false) wraps the union adapter as an unbuffered object adapter.
     */
    override fun adapter(): Adapter<EndTripAtLocationData> = EndTripAtLocationAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("tripId")
        // Must match $tripId, declared ID! in document().
        StringAdapter.toJson(writer, customScalarAdapters, tripId)
        // An Absent location writes nothing, so the server sees the variable as unset.
        if (location is Optional.Present) {
            writer.name("location")
            // present() unwraps the Present value and nullable() lets it be null, so Present(null)
            // writes an explicit JSON null for location, which differs from leaving it out.
            GeneratedTypeAdapter.locationAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, location)
        }
    }

    /**
     * Apollo uses this fixed id to name the operation, for example for persisted queries; it does
     * not follow edits to document() by itself.
     */
    override fun id(): String = "3e7a0c4f9b2d6e1a8c5f3b0d7e4a9c2f6b1d8e5a3c0f7b4d9e2a6c1f8b5d3e0a"

    /**
     * __typename selects the branch: a Trip brings tripFields, a TripStationAvailabilityError
     * brings errorCode, a TripUnknownError brings message. tripFields spreads vehicleFields,
     * productFields (which spreads partnerFields and connectionPriceMatricesFields),
     * tripOrderFields (then orderLinesFields, then discountFields) and rentalDetailsFields.
     */
    override fun document(): String =
        "mutation EndTripAtLocation(\$tripId: ID!, \$location: Location) { endTripAtLocation(tripId: \$tripId, location: \$location) { __typename ... on Trip { __typename ...tripFields } ... on TripStationAvailabilityError { errorCode } ... on TripUnknownError { message } } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    override fun name(): String = "EndTripAtLocation"

    /**
     * The root type is Mutation.type, as this operation is a mutation.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
