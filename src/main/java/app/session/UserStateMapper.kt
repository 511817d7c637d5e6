package app.session

import app.data.entities.*
import java.util.Locale
import no.talrebex.jalritia.model.*

class UserStateMapper(private val user: User?) {
    // A null user maps to a default UserEntity. Otherwise every field is copied and each server
    // enum is translated to its entity code.
    fun toUserEntity(): UserEntity {
        return if (user != null) {
            // Nullable fields get defaults: a missing mobile becomes "" and missing
            // push-notification consent becomes false. The profile language comes from the
            // device's default Locale, not from the user.
            UserEntity(
                    id = user.id,
                    agreedToTerms = user.agreedToTerms,
                    superpowers = user.superpowers,
                    currentTripId = user.currentTripId,
                    userProfile = UserProfileEntity(
                            mobile = user.mobile.orEmpty(),
                            name = user.name,
                            email = user.email,
                            yearOfBirth = user.yearOfBirth,
                            postalCode = user.postalCode,
                            gender = when (user.gender) {
                                // Any gender value other than these three, including one added
                                // later on the server side, maps to UNKNOWN.
                                MemberGender.MALE -> GenderCode.MALE
                                MemberGender.FEMALE -> GenderCode.FEMALE
                                MemberGender.OTHER -> GenderCode.OTHER
                                else -> GenderCode.UNKNOWN
                            },
                            language = Locale.getDefault().language
                    ),
                    communicationConsents = CommunicationConsentsEntity(
                            receiveEmail = user.agreedToReceiveEmail,
                            receiveExternalPromotions = user.agreedToReceiveExternalPromotions,
                            sendDataToThirdParties = user.agreedToSendDataToThirdParties,
                            pushNotificationsEnabled = user.enabledPushNotifications ?: false
                    ),
                    penalty = PenaltyEntity(
                            penaltyStatus = when (user.penaltyStatus) {
                                // This `when` has no else, so it must cover every PenaltyStatus. A
                                // new status will not compile until it is mapped here.
                                PenaltyStatus.NONE -> PenaltyCode.NONE
                                PenaltyStatus.WARNING -> PenaltyCode.WARNING
                                PenaltyStatus.SEVERE_WARNING -> PenaltyCode.SEVERE_WARNING
                                PenaltyStatus.BLOCKED -> PenaltyCode.BLOCKED
                            },
                            count = user.penaltyCount
                    ),
                    isObosMember = user.obosMember,
                    remainingObosGiveaways = user.remainingObosGiveAways.map { GiveawayEntity(remainingId = it.id) },
                    subscription = user.subscription?.let {
                        // A missing id becomes "", and a missing status becomes UNKNOWN. Absent
                        // activeFrom and activeTo dates stay null.
                        SubscriptionEntity(
                                id = it.id.orEmpty(),
                                activeFrom = it.activeFrom?.toDateTime(),
                                activeTo = it.activeTo?.toDateTime(),
                                product = it.product?.let { product -> product.map() },
                                status = it.subscriptionStatus?.map()
                                        ?: SubscriptionCode.UNKNOWN
                        )
                    },
                    productRenewal = user.productRenewals.map {
                        // This `when` has no else and must cover every renewal subtype. Adding a
                        // subtype means adding its entity mapping here.
                        when (it) {
                            is ProductRenewalFailed -> ProductRenewalFailedEntity(
                                    productId = it.productId,
                                    productName = it.productName
                            )
                            is ProductRenewalPending -> ProductRenewalPendingEntity(
                                    productId = it.productId
                            )
                            is ProductRenewalScheduled -> ProductRenewalScheduledEntity(
                                    productId = it.productId,
                                    price = it.productPrice,
                                    scheduledAt = it.scheduledAt.toDateTime()
                            )
                            is ProductRenewalStub -> ProductRenewalStubEntity(
                                    productId = it.productId
                            )
                        }
                    },
                    requiresAddingPaymentMethod = user.requiresAddingPaymentMethod,
                    paymentMethods = user.paymentMethod?.let { paymentMethod ->
                        listOf(
                                when (paymentMethod) {
                                    is CardPaymentMethod -> CardPaymentMethodEntity(
                                            displayBrand = paymentMethod.displayBrand,
                                            expiryText = paymentMethod.expiryText,
                                            isExpired = paymentMethod.isExpired,
                                            last4Digits = paymentMethod.last4Digits,
                                            isRemovable = paymentMethod.isRemovable
                                    )
                                }
                        )
                    } ?: emptyList(),
                    partnerAccounts = user.partnerAccounts.map {
                        // This `when` has no else and must cover every partner account subtype.
                        // Unrecognised accounts are still kept, as UnknownPartnerAccountEntity.
                        when (it) {
                            is BelnoVioCard -> BelnoVioCardEntity(
                                    saleDeviceId = it.saleDeviceId,
                                    serialNumber = it.serialNumber,
                                    isValid = it.isValid
                            )
                            is UnknownPartnerAccount -> UnknownPartnerAccountEntity(
                                    partnerId = when (it.partnerId) {
                                        // Any partner id besides OBOS and MILAN_ATM maps to
                                        // UNKNOWN. The account is kept with that code.
                                        PartnerId.OBOS -> PartnerId2.OBOS
                                        PartnerId.MILAN_ATM -> PartnerId2.MILAN_ATM
                                        else -> PartnerId2.UNKNOWN
                                    }
                            )
                        }
                    },
                    canAddAtmCard = user.canAddAtmCard,
                    hasUnpaidOrders = user.hasUnpaidOrders,
                    hasUnpaidInvoices = user.hasUnpaidInvoices,
                    hasMissingVehicle = user.hasMissingVehicle,
                    userDeletionRequest = user.userDeletionRequest?.let {
                        UserDeletionRequestEntity(
                                requestedAt = it.requestedAt.toDateTime(),
                                source = when (it.source) {
                                    // Sources other than USER and ADMINISTRATOR map to UNKNOWN.
                                    UserDeletionRequestSource.USER -> DeletionCode.USER
                                    UserDeletionRequestSource.ADMINISTRATOR -> DeletionCode.ADMINISTRATOR
                                    else -> DeletionCode.UNKNOWN
                                }
                        )
                    },
                    vehicleReservation = user.vehicleReservation?.let {
                        // The reservation timestamps are copied as they are, without the
                        // toDateTime conversion used for the other dates in this mapper.
                        VehicleReservationEntity(
                                reservationId = it.reservationId,
                                vehicle = it.vehicle?.map(),
                                stationId = it.stationId,
                                createdAt = it.createdAt,
                                expiresAt = it.expiresAt,
                                cancelledAt = it.cancelledAt,
                                completedAt = it.completedAt
                        )
                    },
                    freeMinutesPerDay = user.freeMinutesPerDay?.let {
                        FreeMinutesPerDayEntity(
                                used = it.used,
                                total = it.total
                        )
                    },
                    wallet = user.wallet?.let {
                        WalletEntity(
                                enabled = it.enabled,
                                currency = it.currency,
                                balance = it.balance
                        )
                    },
                    agreedToRegistrationAgreementWithdrawal = user.agreedToRegistrationAgreementWithdrawal,
                    agreedToSubscriptionAgreementWithdrawal = user.agreedToSubscriptionAgreementWithdrawal
            )
        } else {
            // With no user, every field takes UserEntity's default values.
            UserEntity()
        }
    }
}
