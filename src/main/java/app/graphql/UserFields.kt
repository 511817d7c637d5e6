package app.graphql

import app.graphql.type.Gender
import app.graphql.type.PenaltyStatus

/**
 * Nullable fields may be absent from a response. Non-null ones such as phoneNumber, penaltyStatus,
 * hasUnpaidInvoices and productRenewalFields must always be set.
 */
data class UserFields(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val name: kotlin.String?,
    val email: kotlin.String?,
    val emailConfirmed: kotlin.Boolean,
    val gender: Gender?,
    val birthYear: kotlin.String?,
    val phoneNumber: kotlin.String,
    val postalCode: kotlin.String?,
    val superpowers: kotlin.Boolean?,
    val agreedToTerms: kotlin.Boolean,
    val agreedToRegistrationAgreementWithdrawal: kotlin.Boolean,
    val agreedToSubscriptionAgreementWithdrawal: kotlin.Boolean,
    val requiresAddingPaymentCard: kotlin.Boolean?,
    val penaltyStatus: PenaltyStatus,
    val penaltyCount: kotlin.Int?,
    val remainingGiveaways: kotlin.collections.List<RemainingGiveaway?>?,
    val isObosMember: kotlin.Boolean?,
    val currentSubscription: CurrentSubscription?,
    val paymentMethod: PaymentMethod2?,
    val agreedToReceiveEmail: kotlin.Boolean?,
    val agreedToReceiveExternalPromotions: kotlin.Boolean?,
    val agreedToSendDataToThirdParties: kotlin.Boolean?,
    val partnerAccounts: kotlin.collections.List<PartnerAccount>?,
    val hasUnpaidOrders: kotlin.Boolean?,
    val hasUnpaidInvoices: kotlin.Boolean,
    val hasMissingVehicle: kotlin.Boolean,
    val enabledPushNotifications: kotlin.Boolean?,
    val deletionRequest: DeletionRequest?,
    val canAddAtmCard: kotlin.Boolean,
    val currentVehicleReservation: CurrentVehicleReservation?,
    val freeMinutesPerDay: FreeMinutesPerDay2?,
    val wallet: Wallet2?,
    val productRenewalFields: ProductRenewalFields,
)
