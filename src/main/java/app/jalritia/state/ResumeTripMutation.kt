/*
 * Describes the ResumeTrip GraphQL mutation for the Apollo client. It supplies the trip ID and
 * optional location it sends, plus the query text, operation ID, name and root field Apollo needs
 * to run it. The response comes back as ResumeTripData through ResumeTripDataAdapter.
 * serializeVariables writes the variables to JSON and leaves the location out completely when it
 * is absent.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.ResumeTripDataAdapter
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
 * location keeps three cases apart: Absent (not sent at all), Present(null) (sent as JSON null)
 * and Present with a coordinate.
 */
data class ResumeTripMutation(
    val tripID: String,
    val location: Optional<Location?>
) : Mutation<ResumeTripData> {
    /**
     * The false argument turns off buffering for the response object adapter.
     */
    override fun adapter(): Adapter<ResumeTripData> = ResumeTripDataAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("tripID")
        // tripID is always written, because the mutation declares it as ID!.
        StringAdapter.toJson(writer, customScalarAdapters, tripID)
        // With Optional.Absent the key is skipped, so the server sees the variable as unset rather
        // than as null.
        if (location is Optional.Present) {
            writer.name("location")
            // The adapter chain unwraps Present, writes null for a null location, and otherwise
            // serializes the CoordinateInput object imported here as Location.
            GeneratedTypeAdapter.locationAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, location)
        }
    }

    /**
     * Apollo sends this ID as the persisted-query identifier for the operation, so it has to stay
     * in step with the text returned by document().
     */
    override fun id(): String = "6736b26b9028dcbd148f22ff9d6eaf1f798cce10de9aecb5d81092c773cc4274"

    /**
     * The resumed trip is selected through tripFields, which pulls in the other fragments in this
     * string; any field added to a fragment must also be readable by ResumeTripDataAdapter.
     */
    override fun document(): String =
        "mutation ResumeTrip(\$tripID: ID!, \$location: Location) { resumeTrip(id: \$tripID, location: \$location) { __typename ...tripFields } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment partnerFields on Partner { id name }  fragment connectionPriceMatricesFields on Product { connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } }  fragment productFields on Product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename ...partnerFields } ...connectionPriceMatricesFields freeFloatingDockingFeeAmount freeMinutesPerDay }  fragment discountFields on Discount { discountAmount { __typename ... on AbsoluteDiscountAmount { amount } ... on RelativeDiscountAmount { amount } } totalAmountDiscounted code partner { id } }  fragment orderLinesFields on Order { orderLines { totalAmount title type discount { __typename ...discountFields } } }  fragment tripOrderFields on Order { __typename token amount ...orderLinesFields }  fragment rentalDetailsFields on RentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount tripAdditionalMinutesSettings { enabled maxTripAdditionaMinutesPeriodCount tripAdditionalMinutesPeriod timeToRequestAdditionalMinutes } }  fragment tripFields on Trip { id startedAt startDock { number type dockGroup { id } } startLocation { address } vehicle { __typename ...vehicleFields } subscription { product { __typename ...productFields } } freePeriodMins endedAt endDock { dockGroup { id } } endLocation { address } paymentDocument { __typename ... on Order { __typename ...tripOrderFields } ... on InvoiceTrip { token status } } userVehicleState duration rentalDetails { __typename ...rentalDetailsFields } lastTripAdditionalMinutes { createdAt value } }"

    override fun name(): String = "ResumeTrip"

    /**
     * The root field is named data and typed as the schema's Mutation root type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
