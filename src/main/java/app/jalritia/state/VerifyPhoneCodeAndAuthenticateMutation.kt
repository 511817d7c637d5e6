/*
 * Defines one GraphQL mutation for Apollo Kotlin. document() supplies the query text with its
 * $input variable, serializeVariables() writes the held VerificationInput under that name, and
 * adapter() parses the reply into VerifyPhoneCodeData. The reply carries either a token with the
 * full user record or an error code with a message, and __typename tells them apart. The object
 * holds only the input, so two mutations with equal inputs are equal.
 */
package app.jalritia.state

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.adapter.VerifyPhoneCodeAdapter
import app.graphql.type.VerificationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Checks the SMS code and signs the user in (or up): the API token and the user, or the error.
 */
data class VerifyPhoneCodeAndAuthenticateMutation(
    val input: VerificationInput
) : Mutation<VerifyPhoneCodeData> {

    /**
     * obj wraps the field adapter so it reads one JSON object. With false, the object is read
     * straight from the stream instead of first being buffered into a map.
     */
    override fun adapter(): Adapter<VerifyPhoneCodeData> = VerifyPhoneCodeAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This name must match the $input variable declared in document(), and it has to be
        // written before the value that follows it.
        writer.name("input")
        GeneratedTypeAdapter.verificationInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    /**
     * Apollo can send this fixed id in place of the document text when persisted queries are in
     * use.
     */
    override fun id(): String = "4f21cd6e65f54cf9410905529b5434ac1b0bbde485f32e79ae38bc0146e417e0"

    /**
     * The reply branches on __typename. SuccessfulAuthentication yields jwt and user, and
     * PhoneVerificationError yields errorCode and message. VerificationInput! makes the input
     * required.
     */
    override fun document(): String =
        "mutation VerifyPhoneCodeAndAuthenticate(\$input: VerificationInput!) { verifyPhoneCodeAndAuthenticate(input: \$input) { __typename ... on SuccessfulAuthentication { jwt user { __typename id name email emailConfirmed gender birthYear phoneNumber postalCode superpowers agreedToTerms agreedToRegistrationAgreementWithdrawal agreedToSubscriptionAgreementWithdrawal requiresAddingPaymentCard penaltyStatus penaltyCount remainingGiveaways { id } isObosMember currentSubscription { __typename id systemId state validFrom validTo product { __typename id name descriptionText price validFrom validTo durationMethod durationMins purchasable renewOptMethod partners { __typename id name } freeFloatingDockingFeeAmount freeMinutesPerDay connectionPriceMatrixes { priceMatrix { matrix { type price quantity minutes } lastStepInfinite } type vehicleCategory } } } paymentMethod { __typename } agreedToReceiveEmail agreedToReceiveExternalPromotions agreedToSendDataToThirdParties partnerAccounts { __typename ... on BelnoVioCard { partnerId identificationNumber serialNumber isValid } } hasUnpaidOrders hasUnpaidInvoices hasMissingVehicle enabledPushNotifications deletionRequest { requestedAt requestedBy } canAddAtmCard currentVehicleReservation { id vehicle { __typename id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange location { location { lat lng } } } dockGroupId createdAt expiresAt cancelledAt completedAt } freeMinutesPerDay { used total } wallet { __typename enabled balance currency } productRenewals { __typename ... on ProductRenewalPending { product { id } } ... on ProductRenewalScheduled { product { id price } scheduledAt } ... on ProductRenewalFailed { product { id name } } } } } ... on PhoneVerificationError { errorCode message } } }"

    override fun name(): String = "VerifyPhoneCodeAndAuthenticate"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
