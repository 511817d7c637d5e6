/*
 * Fetches the signed-in user with every user field, and sends no variables. CurrentUserAdapter2
 * reads the response into CurrentUserQuery. The document is the user selection of
 * CurrentTripIdQuery without currentTrip, so the two stay in step only if both strings change
 * together.
 */
package app.jalritia.state

import app.graphql.adapter.CurrentUserAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The signed-in user with all the user fields; currentUser is null without a signed-in user.
 */
class CurrentUserDetailsQuery : Query<CurrentUserQuery> {

    override fun adapter(): Adapter<CurrentUserQuery> = CurrentUserAdapter2.obj(false)

    /**
     * No variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "58b6cfdda18d7082f087061c94c38828eb747cce7c31b30523ef916225ee9dfb"

    /**
     * currentUser has nested selections for the subscription's product and its connection price
     * matrixes, partner accounts (BelnoVioCard fields only), and the current vehicle reservation
     * with its vehicle. It also has the wallet and three kinds of product renewal. Nested objects
     * that select __typename carry their concrete GraphQL type in the response.
     */
    override fun document(): String =
        "query CurrentUserDetails { currentUser { __typename id name email emailConfirmed gender birthYear phoneNumber postalCode superpowers agreedToTerms agreedToRegistrationAgreementWithdrawal agreedToSubscriptionAgreementWithdrawal requiresAddingPaymentCard penaltyStatus penaltyCount remainingGiveaways { id } isObosMember currentSubscription { __typename id systemId state validFrom validTo product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename id name } freeFloatingDockingFeeAmount freeMinutesPerDay connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } } } paymentMethod { __typename } agreedToReceiveEmail agreedToReceiveExternalPromotions agreedToSendDataToThirdParties partnerAccounts { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } } hasUnpaidOrders hasUnpaidInvoices hasMissingVehicle enabledPushNotifications deletionRequest { requestedAt requestedBy } canAddAtmCard currentVehicleReservation { id vehicle { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } dockGroupId createdAt expiresAt cancelledAt completedAt } freeMinutesPerDay { used total } wallet { __typename enabled balance currency } productRenewals { __typename ... on ProductRenewalPending { product { id } } ... on ProductRenewalScheduled { product { id price } scheduledAt } ... on ProductRenewalFailed { product { id name } } } } }"

    override fun name(): String = "CurrentUserDetails"

    /**
     * The response is read under the root field data, typed as the schema's Query type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()

    /**
     * Any two instances compare equal; hashCode is constant to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == CurrentUserDetailsQuery::class.java

    /**
     * Derived from the class, so every instance has the same hash, consistent with equals treating
     * all instances as equal.
     */
    override fun hashCode(): Int = CurrentUserDetailsQuery::class.hashCode()
}
