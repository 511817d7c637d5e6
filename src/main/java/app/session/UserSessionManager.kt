/*
 * Keeps the signed-in user and the push token in step across the remote API, two DataStores and a
 * cached in-memory copy. Each remote user call goes through setUserAndPersist, which sets the
 * cached user and rewrites the user DataStore. The flows and LiveData below read that DataStore
 * through toUser, which turns stored enums into domain values by ordinal. The FCM token path runs
 * updateFcmToken, which sends the token to Intercom and then calls one of the two backend helpers.
 * Only a true result from hasOutstandingDebt saves the token and timestamp in the preferences
 * store.
 */
package app.session

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import io.intercom.android.sdk.push.IntercomPushClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.data.entities.CardPaymentMethodEntity
import app.data.entities.ProductRenewalFailedEntity
import app.data.entities.BelnoVioCardEntity
import app.data.entities.ProductRenewalStubEntity
import app.data.entities.ProductRenewalPendingEntity
import app.data.entities.ProductRenewalScheduledEntity
import app.data.entities.UnknownPartnerAccountEntity
import app.data.entities.UserEntity
import jalritia.api.JalritiaApi as RemoteDataSource
import no.talrebex.jalritia.model.AuthVerificationMode
import no.talrebex.jalritia.model.LegalConsentInput as AuthVerificationTextTemplate
import no.talrebex.jalritia.model.CardPaymentMethod
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.FcmToken
import no.talrebex.jalritia.model.FreeMinutesPerDay
import no.talrebex.jalritia.model.LockVisual
import no.talrebex.jalritia.model.MemberGender
import no.talrebex.jalritia.model.BelnoVioCard
import no.talrebex.jalritia.model.ObosGiveAway
import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.PenaltyStatus
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.ProductRenewalFailed
import no.talrebex.jalritia.model.ProductRenewalPending
import no.talrebex.jalritia.model.ProductRenewalScheduled
import no.talrebex.jalritia.model.ProductRenewalStub
import no.talrebex.jalritia.model.ReservationId
import no.talrebex.jalritia.model.Subscription
import no.talrebex.jalritia.model.SubscriptionStatus
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownPartnerAccount
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.model.UserDeletionRequest
import no.talrebex.jalritia.model.UserDeletionRequestSource
import no.talrebex.jalritia.model.UserId
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.model.VehicleLocation
import no.talrebex.jalritia.model.VehicleReservation
import no.talrebex.jalritia.model.VerificationToken
import no.talrebex.jalritia.model.Wallet
import app.state.AuthErrorHandler
import app.state.ConnectivityState as NetworkStateHolder
import app.state.ErrorMessages.describeThrowable
import app.util.toDate
import app.graphql.TripState
import app.util.jalritia.toProduct
import app.session.TokenKeys as PrefKeys

/**
 * The constructor only stores dependencies and defines the flows; no read or network call happens
 * until a flow is collected or a suspend method runs.
 */
class UserSessionManager(
    val networkStateHolder: NetworkStateHolder,
    val systemIdRepository: SystemIdRepository,
    val authErrorHandler: AuthErrorHandler,
    val prefsDataStore: DataStore<Preferences>,
    val userDataStore: DataStore<UserEntity>,
    val remoteDataSource: RemoteDataSource,
    val intercomPushClient: IntercomPushClient
) {
    var pendingJob: kotlinx.coroutines.Job? = null
    /**
     * Cached user, written by loadUser and setUserAndPersist and read by hasSuperpowers,
     * updateUserFromResponse and updateReservation; it can differ from the DataStore until one of
     * those writers runs.
     */
    var user: User? = null
    val isClearingFcmToken = AtomicBoolean(false)
    /**
     * Set and cleared only by updateFcmToken, so a second call that arrives while one is still
     * running returns at once.
     */
    val isUpdatingFcmToken = AtomicBoolean(false)

    // Locally persisted user, mapped to the domain model
    val userStateFlow: Flow<User?> = userDataStore.data
        .catch { emit(UserEntity()) }
        .map { toUser(it) }
    /**
     * asLiveData collects userStateFlow only while the LiveData has active observers, so the
     * DataStore is read only during that time.
     */
    val userStateFlowShared: LiveData<User?> = userStateFlow.asLiveData()
    /**
     * True once a stored entity has a userId; distinctUntilChanged means edits to an existing user
     * do not re-emit, only sign-in and sign-out changes do.
     */
    val userStateFlowState: LiveData<Boolean> = userStateFlowShared.map { it != null }.distinctUntilChanged()

    // Entity enums are mapped by their ordinal position
    fun toUser(entity: UserEntity): User? {
        // An entity without a userId means no user is stored, so the whole mapping is skipped; the
        // non-null check also lets entity.userId be used directly when building the User at the
        // end.
        if (entity.userId == null) return null
        val profile = entity.profileInfo
        val gender =
            when (profile.gender.ordinal) {
                // Ordinal 0 and any ordinal above 3 map to UNKNOWN, e.g. a stored ordinal 2 gives
                // FEMALE.
                1 -> MemberGender.MALE
                2 -> MemberGender.FEMALE
                3 -> MemberGender.OTHER
                else -> MemberGender.UNKNOWN
            }
        val consents = entity.communicationConsents
        val tripReference = entity.currentTripId?.let { TripId(it.value) }
        val penaltyStatus =
            when (entity.userPenalty.penaltyStatus.ordinal) {
                // Unlike the other mappings, ordinal 0 here is a real value, and any ordinal above
                // 3 throws, which escapes toUser and the flows that call it, because their catch
                // sits upstream of the map.
                0 -> PenaltyStatus.NO_PENALTIES
                1 -> PenaltyStatus.WARNING
                2 -> PenaltyStatus.SEVERE_WARNING
                3 -> PenaltyStatus.BLOCKED
                else -> throw NoWhenBranchMatchedException()
            }
        val subscription =
            entity.currentSubscription?.let {
                Subscription(
                    it.id,
                    it.activeFrom?.toDate(),
                    it.activeTo?.toDate(),
                    it.product?.toProduct(),
                    when (it.status.ordinal) {
                        // Ordinal 0 or an unlisted ordinal gives UNKNOWN; dates and product go
                        // through toDate and toProduct only when present.
                        1 -> SubscriptionStatus.PENDING
                        2 -> SubscriptionStatus.ACTIVATED
                        3 -> SubscriptionStatus.DISABLED
                        else -> SubscriptionStatus.UNKNOWN
                    }
                )
            }
        val paymentMethods =
            entity.paymentMethods.mapNotNull {
                // Only card entities survive; any other payment method type is dropped by
                // mapNotNull, so an all-non-card list gives an empty list.
                if (it is CardPaymentMethodEntity) {
                    CardPaymentMethod(
                        it.displayBrand,
                        it.expiryText,
                        it.isExpired,
                        it.last4Digits,
                        it.isRemovable
                    )
                } else {
                    null
                }
            }
        // The first card in stored order becomes the user's payment method, or null when no card
        // entity exists.
        val defaultPayment = paymentMethods.firstOrNull()
        val giveAways = entity.giveAways.map { ObosGiveAway(it.id) }
        // This when has no else, so each new renewal entity subtype needs its own branch here for
        // the code to compile.
        val productRenewals = entity.productRenewals.map { renewal ->
            when (renewal) {
                is ProductRenewalPendingEntity -> ProductRenewalPending(ProductId(renewal.productId.value))
                is ProductRenewalScheduledEntity -> ProductRenewalScheduled(
                    ProductId(renewal.productId.value),
                    renewal.price,
                    renewal.scheduledAt.toDate()
                )
                is ProductRenewalFailedEntity -> ProductRenewalFailed(ProductId(renewal.productId.value), renewal.productName)
                is ProductRenewalStubEntity -> ProductRenewalStub(ProductId(renewal.productId.value))
            }
        }
        // A BelnoVio card always gets PartnerId.MILAN_ATM, while an unknown account takes its
        // partner from the ordinal, where 1 is MILAN_ATM, 2 is OBOS and anything else is UNKNOWN.
        val partnerAccounts = entity.partnerAccounts.map { account ->
            when (account) {
                is BelnoVioCardEntity -> BelnoVioCard(
                    PartnerId.MILAN_ATM,
                    account.isValid,
                    account.saleDeviceId,
                    account.serialNumber
                )
                is UnknownPartnerAccountEntity -> UnknownPartnerAccount(
                    when (account.partnerId.ordinal) {
                        1 -> PartnerId.MILAN_ATM
                        2 -> PartnerId.OBOS
                        else -> PartnerId.UNKNOWN
                    }
                )
            }
        }
        val deletionRequest =
            entity.userDeletionRequest?.let {
                UserDeletionRequest(
                    it.requestedAt.toDate(),
                    when (it.source.ordinal) {
                        // An unlisted source ordinal, including 0, leaves the source null while
                        // the request date is still kept.
                        1 -> UserDeletionRequestSource.USER
                        2 -> UserDeletionRequestSource.ADMINISTRATOR
                        else -> null
                    }
                )
            }

        val vehicleReservation =
            entity.vehicleReservation?.let {
                val vehicle =
                    it.vehicle?.let { vehicle ->
                        Vehicle(
                            vehicle.id,
                            vehicle.name,
                            vehicle.number,
                            vehicle.category?.let { category ->
                                when (category.ordinal) {
                                    // A null category falls back to BIKE, but a stored ordinal 0
                                    // or above 4 gives UNKNOWN, so the two cases differ.
                                    1 -> VehicleCategory.BIKE
                                    2 -> VehicleCategory.EBIKE
                                    3 -> VehicleCategory.EBIKE_WITH_CHILDSEAT
                                    4 -> VehicleCategory.SCOOTER
                                    else -> VehicleCategory.UNKNOWN
                                }
                            } ?: VehicleCategory.BIKE,
                            vehicle.isVirtuallyCapable,
                            vehicle.isAvailable,
                            vehicle.batteryCharge,
                            vehicle.location?.let { location ->
                                VehicleLocation(
                                    location.address,
                                    location.coordinate?.let { coord ->
                                        Coord(
                                            coord.latitude,
                                            coord.longitude
                                        )
                                    }
                                )
                            },
                            try {
                                // Matched by enum name, not ordinal; a name missing from
                                // LockVisual throws IllegalArgumentException, which is turned into
                                // UNKNOWN.
                                LockVisual.valueOf(vehicle.lockVisual.name)
                            } catch (e: IllegalArgumentException) {
                                LockVisual.UNKNOWN
                            },
                            vehicle.currentRange,
                            vehicle.maxRange
                        )
                    }
                // The reservation is kept even when its vehicle is null, and its timestamps are
                // passed on as stored, without toDate.
                VehicleReservation(
                    ReservationId(it.reservationId.value),
                    vehicle,
                    it.stationId,
                    it.createdAt,
                    it.expiresAt,
                    it.cancelledAt,
                    it.completedAt
                )
            }

        val freeMinutesPerDay = entity.freeMinutesPerDay?.let { FreeMinutesPerDay(it.used, it.total) }

        val wallet = entity.wallet?.let { Wallet(it.enabled, it.currency, it.balance) }

        // Some fields are renamed on the way, e.g. hasSuperpowers becomes superpowers and
        // canAddBelnoVioCard becomes canAddAtmCard.
        return User(
            id = UserId(entity.userId.value),
            agreedToTerms = entity.agreedToTerms,
            superpowers = entity.hasSuperpowers,
            currentTripId = tripReference,
            mobile = profile.mobile,
            name = profile.name,
            email = profile.email,
            yearOfBirth = profile.yearOfBirth,
            postalCode = profile.postalCode,
            gender = gender,
            agreedToReceiveEmail = consents.agreedToReceiveEmails,
            agreedToReceiveExternalPromotions = consents.agreedToReceiveExternalPromotions,
            agreedToSendDataToThirdParties = consents.agreedToSendDataToThirdParties,
            enabledPushNotifications = consents.enabledPushNotifications,
            penaltyStatus = penaltyStatus,
            penaltyCount = entity.userPenalty.count,
            obosMember = entity.isObosMember,
            remainingObosGiveAways = giveAways,
            subscription = subscription,
            productRenewals = productRenewals,
            requiresAddingPaymentMethod = entity.requiresAddingPaymentCard,
            paymentMethod = defaultPayment,
            partnerAccounts = partnerAccounts,
            canAddAtmCard = entity.canAddBelnoVioCard,
            hasUnpaidOrders = entity.hasUnpaidOrders,
            hasUnpaidInvoices = entity.hasUnpaidInvoices,
            hasMissingVehicle = entity.hasMissingVehicle,
            userDeletionRequest = deletionRequest,
            vehicleReservation = vehicleReservation,
            freeMinutesPerDay = freeMinutesPerDay,
            wallet = wallet,
            agreedToRegistrationAgreementWithdrawal = entity.agreedToRegistrationAgreementWithdrawal,
            agreedToSubscriptionAgreementWithdrawal = entity.agreedToSubscriptionAgreementWithdrawal
        )
    }

    suspend fun loadUser() {
        // Fills the cache from local storage only, with no network call, so it gives null when
        // nothing is stored.
        user = fetchUser()
    }

    suspend fun syncCurrentUser(): User? {
        // Any Exception is logged and handed to authErrorHandler and the method returns null,
        // leaving the cache and storage as they were; on success the remote user is stored before
        // it is returned.
        return try {
            val remoteUser = remoteDataSource.getUserDetails()
            setUserAndPersist(remoteUser)
            timber.log.Timber.d("Current user synced with remote.")
            remoteUser
        } catch (e: Exception) {
            timber.log.Timber.w("Failed to sync current user: ${describeThrowable(e)}")
            authErrorHandler.handle(e)
            null
        }
    }

    /**
     * False both when no user is cached and when the cached user lacks the flag.
     */
    fun hasSuperpowers(): Boolean = user?.superpowers ?: false

    suspend fun saveUser(userToBeSaved: User): User {
        // Errors from updateUser are not caught, so a failed save throws and the cache and storage
        // stay unchanged.
        val remoteUser = remoteDataSource.updateUser(userToBeSaved)
        setUserAndPersist(remoteUser)
        return remoteUser
    }

    suspend fun setUserAndPersist(user: User?) {
        // The cache is set before the suspending write, so a reader of user sees the new value
        // even while updateData is still in progress.
        this.user = user

        userDataStore.updateData { user.toEntity() }
    }

    suspend fun requestVerificationToken(
        mobileNumber: String,
        requestMode: AuthVerificationMode,
        textTemplate: List<AuthVerificationTextTemplate>
    ): VerificationToken {
        // Passes the arguments to the API unchanged; nothing is stored here.
        return remoteDataSource.createVerificationToken(mobileNumber, requestMode, textTemplate)
    }

    suspend fun clearFcmTokenInBackend() {
        try {
            // Calls hasOutstandingDebt with an FcmToken built from an empty string, and a false
            // result keeps the stored token; errors from any step are logged and swallowed.
            val hasDebt = remoteDataSource.hasOutstandingDebt(FcmToken(""))
            if (!hasDebt) {
                timber.log.Timber.w("FCM token was NOT cleared in backend.")
                return
            }

            // Removing the key makes fetchFcmToken return null, so the next updateFcmToken call
            // with any token no longer matches the stored one.
            prefsDataStore.edit { preferences -> preferences.remove(PrefKeys.fcmToken) }

            try {
                timber.log.Timber.i("FCM token successfully cleared in backend.")
            } catch (e: Throwable) {
                timber.log.Timber.w("Could not clear FCM token in backend: ${describeThrowable(e)}")
            }
        } catch (e: Throwable) {
            timber.log.Timber.w("Could not clear FCM token in backend: ${describeThrowable(e)}")
        }
    }

    suspend fun updateFcmTokenInBackend(token: FcmToken) {
        try {
            // A false result returns before anything is stored, so the same token is tried again
            // on the next updateFcmToken call.
            val hasDebt = remoteDataSource.hasOutstandingDebt(token)
            if (!hasDebt) {
                timber.log.Timber.w("FCM token was NOT updated in backend.")
                return
            }

            // Token and timestamp are written in one edit, so fetchTokenTimestamp always matches
            // the stored token.
            prefsDataStore.edit { preferences ->
                preferences[PrefKeys.fcmToken] = token.value
                preferences[PrefKeys.fcmTokenUpdatedAt] = System.currentTimeMillis()
            }

            timber.log.Timber.i("FCM token successfully updated in backend.")
        } catch (e: Throwable) {
            timber.log.Timber.w("Could not update FCM token in backend: ${describeThrowable(e)}")
        }
    }

    suspend fun fetchCurrentUser(): User? {
        // Same store-then-return pattern as refreshCurrentUser, differing only in the API call;
        // errors are not caught.
        val remoteUser = remoteDataSource.getUserProfile()
        setUserAndPersist(remoteUser)
        return remoteUser
    }

    suspend fun refreshCurrentUser(): User? {
        val remoteUser = remoteDataSource.getCurrentUser()
        setUserAndPersist(remoteUser)
        return remoteUser
    }

    suspend fun updateUserFromResponse(tripId: String): TripState {
        // When no user is cached, updatedUser is null and that null is passed to
        // setUserAndPersist; otherwise only the email is replaced by the trip state's email.
        val tripState = remoteDataSource.getTripState(tripId)
        val updatedUser =
            user?.copy(email = tripState.email)
        setUserAndPersist(updatedUser)
        return tripState
    }

    /**
     * A read error is replaced by empty preferences, so both a failure and a missing key give
     * null.
     */
    suspend fun fetchFcmToken(): FcmToken? =
        prefsDataStore.data
            .catch { emit(emptyPreferences()) }
            .first()
            .toPreferences()[PrefKeys.fcmToken]
            ?.let { FcmToken(it) }

    /**
     * 0L stands for no timestamp and is the value updateFcmToken checks to report the token as
     * new.
     */
    suspend fun fetchTokenTimestamp(): Long =
        prefsDataStore.data
            .catch { emit(emptyPreferences()) }
            .first()
            .toPreferences()[PrefKeys.fcmTokenUpdatedAt] ?: 0L

    suspend fun fetchUser(): User? {
        // A one-shot snapshot of the same read-and-map pipeline as userStateFlow, using the same
        // fallback entity on error.
        val localState = userDataStore.data
            .catch { emit(UserEntity()) }
            .first()
        return toUser(localState)
    }

    suspend fun updateFcmToken(
        application: Application,
        firebasePushNotificationToken: FcmToken
    ) {

        val currentToken =
            fetchFcmToken()

        // Checked before the guard is taken, so an unchanged token never reaches Intercom or the
        // backend.
        if (currentToken == firebasePushNotificationToken) {
            return
        }

        // compareAndSet succeeds for only one caller at a time; later callers return without
        // waiting.
        if (!isUpdatingFcmToken.compareAndSet(false, true)) {
            timber.log.Timber.w("Already updating FCM token, ignoring")
            return
        }
        try {

        val tokenUpdatedAt =
            fetchTokenTimestamp()

        // Only used for logging; e.g. a timestamp 129,600,000 ms old gives "1.5 days".
        val tokenAge =
            if (tokenUpdatedAt == 0L) {
                "new"
            } else {
                val duration =
                    (System.currentTimeMillis() - tokenUpdatedAt).milliseconds

                "${duration.toDouble(DurationUnit.DAYS)} days"
            }

        timber.log.Timber.d("FCM token changed, time diff: $tokenAge")

        timber.log.Timber.i("Sending new FCM token to Intercom...")
        // The token, even an empty one, goes to Intercom before the backend step.
        intercomPushClient.sendTokenToIntercom(application, firebasePushNotificationToken.value)

        // An empty token means push is disabled, so the backend token is cleared
        if (firebasePushNotificationToken.value.isEmpty()) {
            clearFcmTokenInBackend()
        } else {
            updateFcmTokenInBackend(firebasePushNotificationToken)
        }

        } finally {
        // Releases the guard after the backend step finishes, or when a step above throws or is cancelled. Both backend helpers catch
        // Throwable, so that step itself cannot skip this line.
        isUpdatingFcmToken.set(false)
        }
    }

    suspend fun updateReservation(reservation: VehicleReservation?) {
        // A null reservation clears the stored one; with no cached user, null is persisted, the
        // same as in updateUserFromResponse.
        val updatedUser = user?.copy(vehicleReservation = reservation)

        setUserAndPersist(updatedUser)
    }
}
