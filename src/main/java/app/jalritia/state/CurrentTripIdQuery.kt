/*
 * Fetches the signed-in user with the full user selection plus the id of the current trip, and
 * sends no variables. CurrentUserAdapter3 reads the response into CurrentUserData. The document
 * repeats the user selection of CurrentUserDetailsQuery and adds currentTrip { id }, so the two
 * stay alike only if both strings are changed together.
 */
package app.jalritia.state

import app.graphql.adapter.CurrentUserAdapter3
import app.state.CurrentUserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The signed-in user and the id of the trip under way, if any.
 */
class CurrentTripIdQuery : Query<CurrentUserData> {

    override fun adapter(): Adapter<CurrentUserData> = CurrentUserAdapter3.obj(false)

    /**
     * The query takes no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "da0ec315bd8efc147672080d54737ebe2dda6efacc4b73df863ec37464d04764"

    /**
     * Besides currentTrip, the selection covers profile and consent flags, the subscription with
     * its product and price matrixes, and BelnoVioCard partner accounts. It also covers the unpaid
     * and missing-vehicle flags, the current vehicle reservation with its vehicle's location, free
     * minutes, the wallet, and product renewals of three kinds: pending, scheduled and failed.
     */
    override fun document(): String =
        "query CurrentTripId { currentUser { __typename currentTrip { id } __typename id name email emailConfirmed gender birthYear phoneNumber postalCode superpowers agreedToTerms agreedToRegistrationAgreementWithdrawal agreedToSubscriptionAgreementWithdrawal requiresAddingPaymentCard penaltyStatus penaltyCount remainingGiveaways { id } isObosMember currentSubscription { __typename id systemId state validFrom validTo product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename id name } freeFloatingDockingFeeAmount freeMinutesPerDay connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } } } paymentMethod { __typename } agreedToReceiveEmail agreedToReceiveExternalPromotions agreedToSendDataToThirdParties partnerAccounts { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } } hasUnpaidOrders hasUnpaidInvoices hasMissingVehicle enabledPushNotifications deletionRequest { requestedAt requestedBy } canAddAtmCard currentVehicleReservation { id vehicle { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } dockGroupId createdAt expiresAt cancelledAt completedAt } freeMinutesPerDay { used total } wallet { __typename enabled balance currency } productRenewals { __typename ... on ProductRenewalPending { product { id } } ... on ProductRenewalScheduled { product { id price } scheduledAt } ... on ProductRenewalFailed { product { id name } } } } }"

    override fun name(): String = "CurrentTripId"

    /**
     * The response is read under the root field data, typed as the schema's Query type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()

    /**
     * Any two instances compare equal; hashCode is constant to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == CurrentTripIdQuery::class.java

    /**
     * Built from the class, so every instance has the same hash, as the equals above requires of
     * objects it treats as equal.
     */
    override fun hashCode(): Int = CurrentTripIdQuery::class.hashCode()
}
