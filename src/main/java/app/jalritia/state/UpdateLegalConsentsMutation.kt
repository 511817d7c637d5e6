/*
 * Sends a list of consent answers and reads back the user. serializeVariables writes the whole
 * list as one variable, and UpdateLegalConsentsAdapter decodes the answer into
 * UpdateLegalConsentsData, where the user may be null. The selection set is written inline rather
 * than through fragments. It selects the same user fields as UpdateUserMutation, so both answers
 * carry identical user data.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.UpdateLegalConsentsAdapter
import app.graphql.type.SystemInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Records the user's answers to the system's legal consents; the answer is the user.
 */
data class UpdateLegalConsentsMutation(
    val legalConsents: List<SystemInput>
) : Mutation<UpdateLegalConsentsData> {

    /**
     * obj(false) reads the answer object as it streams, without buffering it first.
     */
    override fun adapter(): Adapter<UpdateLegalConsentsData> = UpdateLegalConsentsAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("legalConsents")
        // list() wraps the per-item adapter, so each SystemInput becomes one array element, and an
        // empty list goes out as []. The document declares the variable [SystemInput!]!, so
        // neither the list nor its items may be null.
        GeneratedTypeAdapter.legalConsentsAdapter.obj(false).list().toJson(writer, customScalarAdapters, legalConsents)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "1ee6a4ddf5e40777be49385bdedfbc30307d338b5604f55afccb7482a1e45ffc"

    /**
     * Selects the whole user inline: the current subscription with its product, partner accounts,
     * the current reservation with the vehicle's location, the wallet, and productRenewals.
     * productRenewals is split into its pending, scheduled and failed branches, each selecting
     * different product fields.
     */
    override fun document(): String =
        "mutation UpdateLegalConsents(\$legalConsents: [SystemInput!]!) { updateLegalConsents(legalConsents: \$legalConsents) { __typename id name email emailConfirmed gender birthYear phoneNumber postalCode superpowers agreedToTerms agreedToRegistrationAgreementWithdrawal agreedToSubscriptionAgreementWithdrawal requiresAddingPaymentCard penaltyStatus penaltyCount remainingGiveaways { id } isObosMember currentSubscription { __typename id systemId state validFrom validTo product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename id name } freeFloatingDockingFeeAmount freeMinutesPerDay connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } } } paymentMethod { __typename } agreedToReceiveEmail agreedToReceiveExternalPromotions agreedToSendDataToThirdParties partnerAccounts { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } } hasUnpaidOrders hasUnpaidInvoices hasMissingVehicle enabledPushNotifications deletionRequest { requestedAt requestedBy } canAddAtmCard currentVehicleReservation { id vehicle { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } dockGroupId createdAt expiresAt cancelledAt completedAt } freeMinutesPerDay { used total } wallet { __typename enabled balance currency } productRenewals { __typename ... on ProductRenewalPending { product { id } } ... on ProductRenewalScheduled { product { id price } scheduledAt } ... on ProductRenewalFailed { product { id name } } } } }"

    /**
     * This must equal the operation name in document().
     */
    override fun name(): String = "UpdateLegalConsents"

    /**
     * The root of the answer is typed as the schema's Mutation type, with no selections set here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
