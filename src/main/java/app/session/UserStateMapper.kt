/*
 * Turns a nullable API User into the app's UserEntity in one call, copying plain fields and
 * rebuilding nested objects as entity types. API enums become the app's code enums, mostly with an
 * UNKNOWN fallback. Ids are wrapped in entity id classes, and most timestamps pass through
 * toDateTime. The profile language comes from the device's default locale, not from the user. The
 * optional single payment method becomes a one-element list, or an empty list when absent.
 */
package app.session

import app.data.entities.*
import java.util.Locale
import no.talrebex.jalritia.model.*
import app.util.jalritia.toEntity as map
import app.util.toTimestamp as toDateTime

/**
 * The user is fixed at construction, so each call to toUserEntity maps the same snapshot.
 */
class UserStateMapper(private val user: User?) {
    fun toUserEntity(): UserEntity {
        return if (user != null) {
            UserEntity(
                    userId = UserIdEntity(user.id.value),
                    agreedToTerms = user.agreedToTerms,
                    hasSuperpowers = user.superpowers,
                    currentTripId = user.currentTripId?.let { TripIdEntity(it.value) },
                    profileInfo = ProfileInfo(
                            mobile = user.mobile.orEmpty(),
                            name = user.name,
                            email = user.email,
                            yearOfBirth = user.yearOfBirth,
                            postalCode = user.postalCode,
                            gender = when (user.gender) {
                                // Only MALE, FEMALE and OTHER have direct counterparts; any other
                                // gender value falls to GenderCode.UNKNOWN.
                                MemberGender.MALE -> GenderCode.MALE
                                MemberGender.FEMALE -> GenderCode.FEMALE
                                MemberGender.OTHER -> GenderCode.OTHER
                                else -> GenderCode.UNKNOWN
                            },
                            language = Locale.getDefault().language
                    ),
                    communicationConsents = CommunicationConsentsEntity(
                            user.agreedToReceiveEmail,
                            user.agreedToReceiveExternalPromotions,
                            user.agreedToSendDataToThirdParties,
                            user.enabledPushNotifications ?: false
                    ),
                    userPenalty = UserPenalty(
                            penaltyStatus = when (user.penaltyStatus) {
                                // This when has no else branch, so it has to list every
                                // PenaltyStatus. A status added to that enum must be mapped here
                                // before the code compiles.
                                PenaltyStatus.NO_PENALTIES -> PenaltyCode.NONE
                                PenaltyStatus.WARNING -> PenaltyCode.WARNING
                                PenaltyStatus.SEVERE_WARNING -> PenaltyCode.SEVERE_WARNING
                                PenaltyStatus.BLOCKED -> PenaltyCode.BLOCKED
                            },
                            count = user.penaltyCount
                    ),
                    isObosMember = user.obosMember,
                    remainingGiveaways = user.remainingObosGiveAways.map { GiveawayEntity(id = it.id) },
                    currentSubscription = user.subscription?.let {
                        // A missing id becomes an empty string, missing dates and product stay
                        // null, and a missing status becomes UNKNOWN. For example, a subscription
                        // carrying only an id yields activeFrom = null, product = null and status
                        // = UNKNOWN.
                        SubscriptionEntity(
                                id = it.id.orEmpty(),
                                activeFrom = it.activeFrom?.toDateTime(),
                                activeTo = it.activeTo?.toDateTime(),
                                product = it.product?.let { product -> product.map() },
                                status = it.subscriptionStatus?.map()
                                        ?: SubscriptionCode.UNKNOWN
                        )
                    },
                    productRenewals = user.productRenewals.map {
                        // There is no else branch, so these four cases must cover every renewal
                        // type the list can hold. Each entity keeps the product id plus only what
                        // it needs: a name for failed renewals, and a price and converted time for
                        // scheduled ones.
                        when (it) {
                            is ProductRenewalFailed -> ProductRenewalFailedEntity(
                                    productId = ProductIdEntity(it.productId.value),
                                    productName = it.productName
                            )
                            is ProductRenewalPending -> ProductRenewalPendingEntity(
                                    productId = ProductIdEntity(it.productId.value)
                            )
                            is ProductRenewalScheduled -> ProductRenewalScheduledEntity(
                                    productId = ProductIdEntity(it.productId.value),
                                    price = it.productPrice,
                                    scheduledAt = it.scheduledAt.toDateTime()
                            )
                            is ProductRenewalStub -> ProductRenewalStubEntity(
                                    productId = ProductIdEntity(it.productId.value)
                            )
                        }
                    },
                    requiresAddingPaymentCard = user.requiresAddingPaymentMethod,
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
                        // Two account kinds are handled. BelnoVio cards keep the sale device id,
                        // serial number and validity, while unknown partner accounts keep only a
                        // translated partner id.
                        when (it) {
                            is BelnoVioCard -> BelnoVioCardEntity(
                                    saleDeviceId = it.saleDeviceId,
                                    serialNumber = it.serialNumber,
                                    isValid = it.isValid
                            )
                            is UnknownPartnerAccount -> UnknownPartnerAccountEntity(
                                    partnerId = when (it.partnerId) {
                                        // Only OBOS and MILAN_ATM carry over by name; any other
                                        // PartnerId becomes PartnerId2.UNKNOWN.
                                        PartnerId.OBOS -> PartnerId2.OBOS
                                        PartnerId.MILAN_ATM -> PartnerId2.MILAN_ATM
                                        else -> PartnerId2.UNKNOWN
                                    }
                            )
                        }
                    },
                    canAddBelnoVioCard = user.canAddAtmCard,
                    hasUnpaidOrders = user.hasUnpaidOrders,
                    hasUnpaidInvoices = user.hasUnpaidInvoices,
                    hasMissingVehicle = user.hasMissingVehicle,
                    userDeletionRequest = user.userDeletionRequest?.let {
                        // The request time is converted with toDateTime. Sources other than USER
                        // and ADMINISTRATOR map to DeletionCode.UNKNOWN.
                        UserDeletionRequestEntity(
                                requestedAt = it.requestedAt.toDateTime(),
                                source = when (it.source) {
                                    UserDeletionRequestSource.USER -> DeletionCode.USER
                                    UserDeletionRequestSource.ADMINISTRATOR -> DeletionCode.ADMINISTRATOR
                                    else -> DeletionCode.UNKNOWN
                                }
                        )
                    },
                    vehicleReservation = user.vehicleReservation?.let {
                        // The reservation's created, expires, cancelled and completed times are
                        // copied as they arrive, unlike the other dates here, which pass through
                        // toDateTime. A present vehicle is mapped with toEntity, and a missing one
                        // stays null.
                        VehicleReservationEntity(
                                reservationId = ReservationIdEntity(it.reservationId.value),
                                vehicle = it.vehicle?.map(),
                                stationId = it.stationId,
                                createdAt = it.createdAt,
                                expiresAt = it.expiresAt,
                                cancelledAt = it.cancelledAt,
                                completedAt = it.completedAt
                        )
                    },
                    freeMinutesPerDay = user.freeMinutesPerDay?.let {
                        // Used and total minutes are copied unchanged; a user without this data
                        // gets null.
                        FreeMinutesPerDayEntity(
                                used = it.used,
                                total = it.total
                        )
                    },
                    wallet = user.wallet?.let {
                        // The enabled flag, currency and balance are copied as they are; a user
                        // without a wallet gets null.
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
            // With a null user no field is read, and every property takes the default that
            // UserEntity declares.
            UserEntity()
        }
    }
}
