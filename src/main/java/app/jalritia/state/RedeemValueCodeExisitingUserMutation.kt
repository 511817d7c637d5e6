/*
 * Sends a voucher code and reads back the signed-in rider's full profile in
 * RedeemValueCodeExisitingUserData. serializeVariables writes the one variable, code.
 * RedeemValueCodeAdapter parses the nested user object the document selects. name() must match the
 * operation name in that document, spelling included.
 */
package app.jalritia.state

import app.graphql.adapter.RedeemValueCodeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Redeems the voucher (value) code for the signed-in rider; the answer is the rider. The API
 * refuses a code it does not know.
 */
data class RedeemValueCodeExisitingUserMutation(
    val code: String,
) : Mutation<RedeemValueCodeExisitingUserData> {

    override fun adapter(): Adapter<RedeemValueCodeExisitingUserData> = RedeemValueCodeAdapter.obj(false)

    /**
     * Writes code as a plain JSON string, matching the document's String! variable; an empty code
     * is still sent and left for the server to judge.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, code)
    }

    /**
     * The operation id Apollo may send in place of the document when persisted queries are in use.
     */
    override fun id(): String = "3d6f0b2a9c8e4f1a7b5c2d9e0f4a6b8c1d3e5f7a9b0c2d4e6f8a1b3c5d7e9f0a"

    /**
     * Selects the whole user inline, the same field set RequestUserDeletion asks for: subscription
     * and product prices, payment method, partner accounts of type BelnoVioCard, reservation,
     * wallet and product renewals, with each union branch picked by __typename.
     */
    override fun document(): String =
        "mutation RedeemValueCodeExisitingUser(\$code: String!) { redeemValueCodeExisitingUser(code: \$code) { user { __typename id name email emailConfirmed gender birthYear phoneNumber postalCode superpowers agreedToTerms agreedToRegistrationAgreementWithdrawal agreedToSubscriptionAgreementWithdrawal requiresAddingPaymentCard penaltyStatus penaltyCount remainingGiveaways { id } isObosMember currentSubscription { __typename id systemId state validFrom validTo product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename id name } freeFloatingDockingFeeAmount freeMinutesPerDay connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } } } paymentMethod { __typename } agreedToReceiveEmail agreedToReceiveExternalPromotions agreedToSendDataToThirdParties partnerAccounts { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } } hasUnpaidOrders hasUnpaidInvoices hasMissingVehicle enabledPushNotifications deletionRequest { requestedAt requestedBy } canAddAtmCard currentVehicleReservation { id vehicle { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } dockGroupId createdAt expiresAt cancelledAt completedAt } freeMinutesPerDay { used total } wallet { __typename enabled balance currency } productRenewals { __typename ... on ProductRenewalPending { product { id } } ... on ProductRenewalScheduled { product { id price } scheduledAt } ... on ProductRenewalFailed { product { id name } } } } } }"

    override fun name(): String = "RedeemValueCodeExisitingUser"

    /**
     * Names the response root as the data field of the schema's Mutation type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
