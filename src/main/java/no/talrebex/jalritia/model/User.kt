package no.talrebex.jalritia.model

/**
 * The signed-in user: profile, consents, penalties, subscription, payment and partner accounts,
 * and the state of their trips, reservations and wallet.
 */
data class User(
    val id: UserId,
    val agreedToTerms: Boolean = false,
    val superpowers: Boolean = false,
    val currentTripId: TripId? = null,
    val mobile: String? = null,
    val name: String? = null,
    val email: String? = null,
    val yearOfBirth: String? = null,
    val postalCode: String? = null,
    val gender: MemberGender? = null,
    val agreedToReceiveEmail: Boolean = false,
    val agreedToReceiveExternalPromotions: Boolean = false,
    val agreedToSendDataToThirdParties: Boolean = false,
    val enabledPushNotifications: Boolean? = null,
    val penaltyStatus: PenaltyStatus = PenaltyStatus.NO_PENALTIES,
    val penaltyCount: Int = 0,
    val obosMember: Boolean = false,
    val remainingObosGiveAways: List<ObosGiveAway> = emptyList(),
    val subscription: Subscription? = null,
    val productRenewals: List<ProductRenewal> = emptyList(),
    val requiresAddingPaymentMethod: Boolean = false,
    val paymentMethod: PaymentMethod? = null,
    val partnerAccounts: List<PartnerAccount> = emptyList(),
    val canAddAtmCard: Boolean = false,
    val hasUnpaidOrders: Boolean = false,
    val hasUnpaidInvoices: Boolean = false,
    val hasMissingVehicle: Boolean = false,
    val userDeletionRequest: UserDeletionRequest? = null,
    val vehicleReservation: VehicleReservation? = null,
    val freeMinutesPerDay: FreeMinutesPerDay? = null,
    val wallet: Wallet? = null,
    val agreedToRegistrationAgreementWithdrawal: Boolean = false,
    val agreedToSubscriptionAgreementWithdrawal: Boolean = false,
    /** Whether the e-mail address is known to be confirmed; EmailConfirmationCheck sets it. */
    val isEmailConfirmed: Boolean = false
) {
    val isBlocked: Boolean
        get() = penaltyStatus == PenaltyStatus.BLOCKED

    /**
     * Same as isBlocked: a blocked user's account is suspended.
     */
    val isSuspended: Boolean
        get() = isBlocked

    fun hasName(): Boolean = !name.isNullOrBlank()

    fun hasEmail(): Boolean = !email.isNullOrBlank()

    fun hasYearOfBirth(): Boolean = !yearOfBirth.isNullOrBlank()

    fun hasGender(): Boolean = gender != null && gender != MemberGender.UNKNOWN

    fun hasPostalCode(): Boolean = !postalCode.isNullOrBlank()

    fun isObosMember(): Boolean = obosMember

    fun hasSubscription(): Boolean = subscription != null

    fun hasPaymentMethod(): Boolean = paymentMethod != null

    fun paymentMethodExpired(): Boolean = (paymentMethod as? CardPaymentMethod)?.isExpired == true

    /**
     * The system asks for a payment method and the user has none.
     */
    fun hasToAddPaymentMethod(): Boolean = requiresAddingPaymentMethod && paymentMethod == null

    /**
     * The system asks for a payment method and the user's card has expired.
     */
    fun hasToUpdateExpiredPaymentMethod(): Boolean = requiresAddingPaymentMethod && paymentMethodExpired()

    fun hasWalletEnabled(): Boolean = wallet?.enabled == true

    /**
     * The wallet is in use and holds less than the system's minimum balance.
     */
    fun hasLowWalletBalance(metadata: SystemMetadata): Boolean =
        wallet?.let { it.enabled && it.balance < metadata.walletMinBalance } == true
}
