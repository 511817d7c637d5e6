/*
 * Holds the persisted user with the two pieces UserEntitySerializer uses: a constructor keyed by
 * the bit mask seen0 and a table of element serializers. Bit n of seen0 belongs to the nth
 * parameter after it, from 0x1 for userId to 0x800000 for the last flag, 24 in all. A clear bit
 * yields the declared default; a Boolean survives only when its bit is set and it is true.
 * Non-null object and list fields are unwrapped with !!, so a set bit with null throws
 * NullPointerException. Example: seen0 = 0x12 keeps agreedToTerms and profileInfo, leaving userId
 * null and every list empty.
 */
package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The stored user. UserEntity() is the user of a signed-out app. The defaults are the values
 * UserEntitySerializer leaves out when it writes, so change both together.
 */
@Serializable(with = UserEntitySerializer::class)
data class UserEntity(
    val userId: UserIdEntity? = null,
    val agreedToTerms: Boolean = false,
    val hasSuperpowers: Boolean = false,
    val currentTripId: TripIdEntity? = null,
    val profileInfo: ProfileInfo = ProfileInfo(),
    val communicationConsents: CommunicationConsentsEntity = CommunicationConsentsEntity(false, false, false, false),
    val userPenalty: UserPenalty = UserPenalty(),
    val isObosMember: Boolean = false,
    val remainingGiveaways: List<GiveawayEntity> = emptyList(),
    val currentSubscription: SubscriptionEntity? = null,
    val productRenewals: List<ProductRenewalEntity> = emptyList(),
    val requiresAddingPaymentCard: Boolean = false,
    val paymentMethods: List<PaymentMethodEntity> = emptyList(),
    val partnerAccounts: List<PartnerAccountEntity> = emptyList(),
    val canAddBelnoVioCard: Boolean = false,
    val hasUnpaidOrders: Boolean = false,
    val hasUnpaidInvoices: Boolean = false,
    val hasMissingVehicle: Boolean = false,
    val userDeletionRequest: UserDeletionRequestEntity? = null,
    val vehicleReservation: VehicleReservationEntity? = null,
    val freeMinutesPerDay: FreeMinutesPerDayEntity? = null,
    val wallet: WalletEntity? = null,
    val agreedToRegistrationAgreementWithdrawal: Boolean = false,
    val agreedToSubscriptionAgreementWithdrawal: Boolean = false
) {
    /** The OBOS day passes left, as the session reads them. */
    val giveAways: List<GiveawayEntity> get() = remainingGiveaways

    // Used by UserEntitySerializer: an element whose bit n is clear in seen0 takes its default.
    internal constructor(
        seen0: Int,
        userId: UserIdEntity?,
        agreedToTerms: Boolean,
        hasSuperpowers: Boolean,
        currentTripId: TripIdEntity?,
        profileInfo: ProfileInfo?,
        communicationConsents: CommunicationConsentsEntity?,
        userPenalty: UserPenalty?,
        isObosMember: Boolean,
        remainingGiveaways: List<GiveawayEntity>?,
        currentSubscription: SubscriptionEntity?,
        productRenewals: List<ProductRenewalEntity>?,
        requiresAddingPaymentCard: Boolean,
        paymentMethods: List<PaymentMethodEntity>?,
        partnerAccounts: List<PartnerAccountEntity>?,
        canAddBelnoVioCard: Boolean,
        hasUnpaidOrders: Boolean,
        hasUnpaidInvoices: Boolean,
        hasMissingVehicle: Boolean,
        userDeletionRequest: UserDeletionRequestEntity?,
        vehicleReservation: VehicleReservationEntity?,
        freeMinutesPerDay: FreeMinutesPerDayEntity?,
        wallet: WalletEntity?,
        agreedToRegistrationAgreementWithdrawal: Boolean,
        agreedToSubscriptionAgreementWithdrawal: Boolean
    ) : this(
        if ((seen0 and 0x1) == 0) null else userId,
        (seen0 and 0x2) != 0 && agreedToTerms,
        (seen0 and 0x4) != 0 && hasSuperpowers,
        if ((seen0 and 0x8) == 0) null else currentTripId,
        if ((seen0 and 0x10) == 0) ProfileInfo() else profileInfo!!,
        if ((seen0 and 0x20) == 0) CommunicationConsentsEntity(false, false, false, false) else communicationConsents!!,
        if ((seen0 and 0x40) == 0) UserPenalty() else userPenalty!!,
        (seen0 and 0x80) != 0 && isObosMember,
        if ((seen0 and 0x100) == 0) emptyList() else remainingGiveaways!!,
        if ((seen0 and 0x200) == 0) null else currentSubscription,
        if ((seen0 and 0x400) == 0) emptyList() else productRenewals!!,
        (seen0 and 0x800) != 0 && requiresAddingPaymentCard,
        if ((seen0 and 0x1000) == 0) emptyList() else paymentMethods!!,
        if ((seen0 and 0x2000) == 0) emptyList() else partnerAccounts!!,
        (seen0 and 0x4000) != 0 && canAddBelnoVioCard,
        (seen0 and 0x8000) != 0 && hasUnpaidOrders,
        (seen0 and 0x10000) != 0 && hasUnpaidInvoices,
        (seen0 and 0x20000) != 0 && hasMissingVehicle,
        if ((seen0 and 0x40000) == 0) null else userDeletionRequest,
        if ((seen0 and 0x80000) == 0) null else vehicleReservation,
        if ((seen0 and 0x100000) == 0) null else freeMinutesPerDay,
        if ((seen0 and 0x200000) == 0) null else wallet,
        (seen0 and 0x400000) != 0 && agreedToRegistrationAgreementWithdrawal,
        (seen0 and 0x800000) != 0 && agreedToSubscriptionAgreementWithdrawal
    )

    /**
     * Entry n serves element n and matches bit 1 shl n of seen0, so entries, constructor
     * parameters and bits must move together; index 13, the partner account list, pairs with
     * 0x2000. Nullable fields take the .nullable wrapper, while profileInfo, communicationConsents
     * and userPenalty use their plain serializers, as the constructor needs them non-null once
     * read. Entries 10, 12 and 13 list sealed classes, whose generated serializers are
     * polymorphic, so each stored element records its subtype.
     */
    companion object {
        /**
         * Serializer of element n at index n. UserEntitySerializer reads the list serializers,
         * 8, 10, 12 and 13, from here.
         */
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            UserIdEntitySerializer.nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            TripIdEntitySerializer.nullable,
            ProfileInfoSerializer,
            CommunicationConsentsEntitySerializer,
            UserPenaltySerializer,
            Boolean.serializer(),
            ListSerializer(GiveawayEntity.serializer()),
            SubscriptionEntitySerializer.nullable,
            ListSerializer(ProductRenewalEntity.serializer()),
            Boolean.serializer(),
            ListSerializer(PaymentMethodEntity.serializer()),
            ListSerializer(PartnerAccountEntity.serializer()),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            UserDeletionRequestEntitySerializer.nullable,
            VehicleReservationEntitySerializer.nullable,
            FreeMinutesPerDayEntitySerializer.nullable,
            WalletEntitySerializer.nullable,
            Boolean.serializer(),
            Boolean.serializer()
        )
    }
}
