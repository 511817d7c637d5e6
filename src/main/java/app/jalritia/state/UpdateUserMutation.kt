/*
 * Sends one profile input object and reads back the user. serializeVariables writes input through
 * customerProfileInputAdapter, and UpdateUserAdapter decodes the answer into UpdateUserData with a
 * non-null AuthUser. The user's selection set is inline and identical to the one in
 * UpdateLegalConsentsMutation, so both operations return the same user fields.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.UpdateUserAdapter
import app.graphql.type.CustomerProfileInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Changes the fields of the user's profile that input holds; the answer is the user after the change.
 */
data class UpdateUserMutation(
    val input: CustomerProfileInput
) : Mutation<UpdateUserData> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<UpdateUserData> = UpdateUserAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // customerProfileInputAdapter decides which fields of input become JSON keys in the
        // CustomerProfileInput! variable named \$input.
        GeneratedTypeAdapter.customerProfileInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "828d68aaf3e41ee51ce6e3c66a34d5c9aac144d7c99084fc839716c642eff36f"

    /**
     * partnerAccounts selects fields only for BelnoVioCard, so any other account type comes back
     * with just __typename. paymentMethod likewise selects only __typename.
     */
    override fun document(): String =
        "mutation UpdateUser(\$input: CustomerProfileInput!) { updateUser(input: \$input) { __typename id name email emailConfirmed gender birthYear phoneNumber postalCode superpowers agreedToTerms agreedToRegistrationAgreementWithdrawal agreedToSubscriptionAgreementWithdrawal requiresAddingPaymentCard penaltyStatus penaltyCount remainingGiveaways { id } isObosMember currentSubscription { __typename id systemId state validFrom validTo product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename id name } freeFloatingDockingFeeAmount freeMinutesPerDay connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } } } paymentMethod { __typename } agreedToReceiveEmail agreedToReceiveExternalPromotions agreedToSendDataToThirdParties partnerAccounts { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } } hasUnpaidOrders hasUnpaidInvoices hasMissingVehicle enabledPushNotifications deletionRequest { requestedAt requestedBy } canAddAtmCard currentVehicleReservation { id vehicle { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } dockGroupId createdAt expiresAt cancelledAt completedAt } freeMinutesPerDay { used total } wallet { __typename enabled balance currency } productRenewals { __typename ... on ProductRenewalPending { product { id } } ... on ProductRenewalScheduled { product { id price } scheduledAt } ... on ProductRenewalFailed { product { id name } } } } }"

    /**
     * This must equal the operation name in document().
     */
    override fun name(): String = "UpdateUser"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
