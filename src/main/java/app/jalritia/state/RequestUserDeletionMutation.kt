/*
 * Asks for deletion of the signed-in account and reads back the user, which
 * RequestUserDeletionAdapter parses into RequestUserDeletionData. The operation has no variables,
 * so all instances are interchangeable, and equals and hashCode reflect that.
 */
package app.jalritia.state

import app.graphql.adapter.RequestUserDeletionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Asks the platform to delete the signed-in user's account; the answer is the user with the
 * deletion request.
 */
class RequestUserDeletionMutation : Mutation<RequestUserDeletionData> {

    override fun adapter(): Adapter<RequestUserDeletionData> = RequestUserDeletionAdapter.obj(false)

    /**
     * Nothing to write, as the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * The operation id Apollo may send in place of the document when persisted queries are in use.
     */
    override fun id(): String = "cf96f341bf49dadbcfdc8085a4b2088765d6b89528f0a64db8dbf4107f0b309c"

    /**
     * Selects the full user inline. deletionRequest, with requestedAt and requestedBy, is the part
     * that reflects this request. The field set matches RedeemValueCodeExisitingUser, so a change
     * to one may need the other.
     */
    override fun document(): String =
        "mutation RequestUserDeletion { requestUserDeletion { __typename id name email emailConfirmed gender birthYear phoneNumber postalCode superpowers agreedToTerms agreedToRegistrationAgreementWithdrawal agreedToSubscriptionAgreementWithdrawal requiresAddingPaymentCard penaltyStatus penaltyCount remainingGiveaways { id } isObosMember currentSubscription { __typename id systemId state validFrom validTo product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename id name } freeFloatingDockingFeeAmount freeMinutesPerDay connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } } } paymentMethod { __typename } agreedToReceiveEmail agreedToReceiveExternalPromotions agreedToSendDataToThirdParties partnerAccounts { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } } hasUnpaidOrders hasUnpaidInvoices hasMissingVehicle enabledPushNotifications deletionRequest { requestedAt requestedBy } canAddAtmCard currentVehicleReservation { id vehicle { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } dockGroupId createdAt expiresAt cancelledAt completedAt } freeMinutesPerDay { used total } wallet { __typename enabled balance currency } productRenewals { __typename ... on ProductRenewalPending { product { id } } ... on ProductRenewalScheduled { product { id price } scheduledAt } ... on ProductRenewalFailed { product { id name } } } } }"

    /**
     * Must match the operation name in the document.
     */
    override fun name(): String = "RequestUserDeletion"

    /**
     * Response root: the data field of the schema's Mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()

    /**
     * True for any other instance of this class, since it carries no state.
     */
    override fun equals(other: Any?): Boolean = other is RequestUserDeletionMutation

    /**
     * Hashing the fixed name gives every instance the same hash, as equals requires.
     */
    override fun hashCode(): Int = name().hashCode()
}
