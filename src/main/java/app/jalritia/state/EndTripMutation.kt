/*
 * Describes the Apollo mutation that ends a trip at a given dock group, with the rider's location
 * sent only when it is Present. Unlike EndTripAtLocationMutation, its reply selects only a Trip
 * with tripFields and no error branches, and EndTripMutationAdapter reads it into EndTripData. The
 * document repeats every fragment that tripFields reaches, since GraphQL resolves spreads only
 * against fragments sent in the same document.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.EndTripMutationAdapter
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
 * Ends the trip tripId in a virtual dock of the station dockGroupId, from where the rider stands
 * (location, when known): the ended trip.
 */
data class EndTripMutation(
    val tripId: String,
    val dockGroupId: String,
    val location: Optional<Location?>
) : Mutation<EndTripData> {
    /**
     * EndTripMutationAdapter fills EndTripData.endTrip, which is non-null.
     */
    override fun adapter(): Adapter<EndTripData> = EndTripMutationAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("tripId")
        StringAdapter.toJson(writer, customScalarAdapters, tripId)
        // dockGroupId is ID! in document(), so it is always written, unlike location.
        writer.name("dockGroupId")
        StringAdapter.toJson(writer, customScalarAdapters, dockGroupId)
        // An Absent location writes nothing, so the server sees the variable as unset.
        if (location is Optional.Present) {
            writer.name("location")
            // For Present(coord) this writes the coordinate object; for Present(null) it writes
            // JSON null, an explicit null the server can tell apart from an absent variable.
            GeneratedTypeAdapter.locationAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, location)
        }
    }

    /**
     * A fixed id that Apollo can send for the operation instead of the text, for example with
     * persisted queries; editing document() leaves it unchanged.
     */
    override fun id(): String = "7b1e4a8d2c6f0b3e9a5d1c7f4b8e2a6d0c3f9b5e1a7d4c8f2b6e0a3d9c5f1b7e"

    /**
     * The Trip result comes back as __typename plus tripFields, matching EndTripResult; tripFields
     * pulls in vehicleFields, productFields with partnerFields and connectionPriceMatricesFields,
     * tripOrderFields with orderLinesFields and discountFields, and rentalDetailsFields.
     */
    override fun document(): String =
        "mutation EndTrip(\$tripId: ID!, \$dockGroupId: ID!, \$location: Location) { endTrip(tripId: \$tripId, dockGroupId: \$dockGroupId, location: \$location) { __typename ...tripFields } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    override fun name(): String = "EndTrip"

    /**
     * Mutation.type is the root because the operation is a mutation.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
