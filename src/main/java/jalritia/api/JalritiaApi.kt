package jalritia.api

import app.jalritia.state.ApplyDiscountCodeMutation
import app.jalritia.state.PayOrderCheckoutMutation
import app.jalritia.state.PlaceSubscriptionOrderMutation
import app.jalritia.state.RevokeDiscountCodeMutation
import app.jalritia.state.UpdateProductRenewalMutation
import no.talrebex.jalritia.model.CheckoutSession
import no.talrebex.jalritia.model.DiscountCodeServerError
import no.talrebex.jalritia.model.SubscriptionOrder
import no.talrebex.jalritia.model.UipPlatformError
import analytics.AnalyticsEventLogger
import app.graphql.PartnerAccount
import app.jalritia.state.AttachPartnerAccountMutation
import app.jalritia.state.PartnerAccountResult
import app.state.DetachPartnerAccountMutation
import app.state.DetachPartnerAccountResult
import app.graphql.ProductRenewal2
import app.graphql.TripState
import app.graphql.UserFields
import app.graphql.type.CoordinateInput
import app.graphql.type.CustomerProfileInput
import app.graphql.type.Gender
import app.graphql.type.LocationInput
import app.graphql.type.RentalRequest
import app.graphql.type.ReturnInput
import app.graphql.type.SignUpInput
import app.graphql.type.SystemInput
import app.graphql.type.SystemType
import app.graphql.type.VerificationInput
import app.graphql.type.VerificationMode
import app.jalritia.state.AcknowledgePushMutation
import app.jalritia.state.ActiveVehicleReservationQuery
import app.jalritia.state.CreatePhoneVerificationMutation
import app.jalritia.state.CurrentTripIdQuery
import app.jalritia.state.CurrentUserDetailsQuery
import app.jalritia.state.DockGroup
import app.jalritia.state.DockGroupVehiclesQuery
import app.jalritia.state.DockGroupsQuery
import app.jalritia.state.FreeFloatingVehiclesQuery
import app.jalritia.state.PartialTripQuery
import app.jalritia.state.RemovePaymentMethodMutation
import app.jalritia.state.CreateSetupSessionMutation
import app.jalritia.state.OrdersQuery
import app.jalritia.state.InvoicesQuery
import app.jalritia.state.WalletTransactionsQuery
import app.jalritia.state.PersonalSummary
import app.jalritia.state.PersonalSummaryQuery
import app.jalritia.state.PayInvoiceChargeMutation
import app.jalritia.state.PayOrderChargeMutation
import app.jalritia.state.PayoffUnpaidOrdersMutation
import app.jalritia.state.PlaceWalletDepositOrderMutation
import app.jalritia.state.ProductsQuery
import app.jalritia.state.ValueCodeProductQuery
import app.jalritia.state.EmailConfirmedQuery
import app.jalritia.state.EndTripAtLocationMutation
import app.jalritia.state.EndTripMutation
import app.jalritia.state.FeatureTogglesQuery
import app.jalritia.state.RequiredUserInputFieldsQuery
import app.jalritia.state.SystemInfoData
import app.jalritia.state.SystemQuery
import app.jalritia.state.TripsQuery
import app.jalritia.state.TripQuery
import app.jalritia.state.RateTripMutation
import app.jalritia.state.ReserveVehicleMutation
import app.jalritia.state.StartTripWithStationMutation
import app.jalritia.state.StartTripWithVehicleMutation
import app.jalritia.state.AsyncProcessStatusQuery
import no.talrebex.jalritia.model.AsyncProcessStatus
import no.talrebex.jalritia.model.PaymentDocumentType
import app.jalritia.state.UpdateFcmTokenMutation
import app.jalritia.state.UpdateLegalConsentsMutation
import app.jalritia.state.UpdateUserMutation
import app.jalritia.state.VehicleByQrQuery
import app.jalritia.state.VerifyPhoneCodeAndAuthenticateMutation
import app.jalritia.state.DamageReportTypesQuery
import app.jalritia.state.MelnoTixMutation
import app.graphql.type.IllustrationType
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import no.talrebex.jalritia.model.ApiToken
import no.talrebex.jalritia.model.AuthVerificationMode
import no.talrebex.jalritia.model.BelnoVioCard
import no.talrebex.jalritia.model.ChargeCompletedSubscription
import no.talrebex.jalritia.model.CardPaymentMethod
import no.talrebex.jalritia.model.DamageType
import no.talrebex.jalritia.model.ConsentEnforcement
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.EndTripAtLocationError
import no.talrebex.jalritia.model.EndTripAtLocationResponse
import no.talrebex.jalritia.model.EndTripAtLocationSuccess
import no.talrebex.jalritia.model.FcmToken
import no.talrebex.jalritia.model.FreeMinutesPerDay
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.LegalConsent
import no.talrebex.jalritia.model.LegalConsentInput
import no.talrebex.jalritia.model.LegalConsentType
import no.talrebex.jalritia.model.MemberGender
import no.talrebex.jalritia.model.ObosGiveAway
import no.talrebex.jalritia.model.OrderInfo
import no.talrebex.jalritia.model.PaginationInfo
import no.talrebex.jalritia.model.PartialTrip
import no.talrebex.jalritia.model.Invoice
import state.RemoteInvoice
import no.talrebex.jalritia.model.WalletTransaction
import no.talrebex.jalritia.model.Partner
import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.PaymentIntentCharge
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.model.PenaltyStatus
import no.talrebex.jalritia.model.PhoneVerificationError
import no.talrebex.jalritia.model.PhoneVerificationErrorCode
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.PushMessageId
import no.talrebex.jalritia.model.ProductRenewal
import no.talrebex.jalritia.model.ProductRenewalFailed
import no.talrebex.jalritia.model.ProductRenewalPending
import no.talrebex.jalritia.model.ProductRenewalScheduled
import no.talrebex.jalritia.model.ProductRenewalStub
import no.talrebex.jalritia.model.RentalDetails
import no.talrebex.jalritia.model.ReservationId
import no.talrebex.jalritia.model.ReserveVehicleError
import no.talrebex.jalritia.model.ReserveVehicleResponse
import no.talrebex.jalritia.model.ReserveVehicleSuccess
import no.talrebex.jalritia.model.StartTripError
import no.talrebex.jalritia.model.StartTripResponse
import no.talrebex.jalritia.model.StartTripSuccess
import no.talrebex.jalritia.model.RequiredUserInput
import no.talrebex.jalritia.model.ServerFeatureToggles
import no.talrebex.jalritia.model.Subscription
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.StationType
import no.talrebex.jalritia.model.SystemId
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.SystemMetadataUpdate
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.UnknownPartnerAccount
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.UserDeletionRequest
import no.talrebex.jalritia.model.UserId
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.model.VehicleCategoryAvailability
import no.talrebex.jalritia.model.VehicleReservation
import no.talrebex.jalritia.model.VerificationToken
import no.talrebex.jalritia.model.Wallet
import no.talrebex.jalritia.model.WalletEnablement

/**
 * Every call the app makes to the platform's GraphQL API, answered in the app's model. A GraphQL
 * error comes out as the UipPlatformError ApolloRequestInterceptor makes of it.
 *
 * @param apolloClient the client ServiceFactory builds, with the authentication interceptors.
 * @param analytics the app's event logger.
 */
class JalritiaApi(
    private val apolloClient: ApolloClient,
    private val analytics: AnalyticsEventLogger
) {

    suspend fun getSystemMetadata(systemId: SystemId): SystemMetadata =
        systemInfo(systemId).toSystemMetadata()

    /**
     * Only the fields that change during the day: season, opening hours and time zone.
     */
    suspend fun getSystemMetadataUpdate(systemId: SystemId): SystemMetadataUpdate =
        systemInfo(systemId).toSystemMetadata().let {
            SystemMetadataUpdate(it.inSeason, it.insideOpeningHours, it.closedReason, it.workingHours, it.timezone)
        }

    suspend fun getRequiredUserInput(): RequiredUserInput =
        RequiredUserInput.from(query(RequiredUserInputFieldsQuery()).requiredUserInputFields)

    /**
     * A system without toggles of its own gets every feature off.
     */
    suspend fun getFeatureToggles(systemId: SystemId): ServerFeatureToggles =
        query(FeatureTogglesQuery(systemId.value)).featureToggles?.let { ServerFeatureToggles.fromRemote(it) }
            ?: ServerFeatureToggles(false, false, false, false, false, false, false, false, false)

    /**
     * The system's stations with their fences and what they have available.
     */
    suspend fun getDockGroups(systemId: SystemId): List<Station> =
        query(DockGroupsQuery(systemId.value)).dockGroups.map { it.toStation() }

    /**
     * The system's vehicles that stand at no station.
     */
    suspend fun getFreeFloatingVehicles(systemId: SystemId): List<Vehicle> =
        Vehicle.fromRemoteFreeFloatingVehicles(query(FreeFloatingVehiclesQuery(systemId.value)).freeFloatingVehicles)

    /**
     * The products the system sells, purchasable or not.
     */
    suspend fun getProducts(systemId: SystemId): List<Product> =
        query(ProductsQuery(systemId.value)).products.map { Product.from(it.productFields) }

    /**
     * The product the voucher code gives. Throws when the API does not know the code.
     */
    suspend fun getProductByValueCode(code: String): Product =
        Product.from(query(ValueCodeProductQuery(code)).valueCodeProduct.productFields)

    /** Redeems the voucher code for the signed-in rider. Throws when the API refuses the code. */
    suspend fun redeemValueCode(code: String) {
        mutate(app.jalritia.state.RedeemValueCodeExisitingUserMutation(code))
    }

    /**
     * The vehicle whose QR code is qrCode. Throws when no vehicle has it.
     */
    suspend fun getVehicleByQr(qrCode: String): Vehicle =
        query(VehicleByQrQuery(qrCode)).vehicleByQrCode
            ?.let { Vehicle.fromRemote(it.vehicleFields, it.vehicleLocationFields) }
            ?: throw IllegalArgumentException("No vehicle has QR code $qrCode")

    /**
     * The damage types a rider can report on the vehicle vehicleId.
     */
    suspend fun getDamageReportTypes(vehicleId: String): List<DamageType> =
        DamageType.from(query(DamageReportTypesQuery(vehicleId)).damageReportTypes.orEmpty().filterNotNull())

    suspend fun getDockGroupVehicles(stationId: String): List<Vehicle> =
        Vehicle.fromRemoteDockGroupVehicles(
            query(DockGroupVehiclesQuery(stationId)).dockGroupVehicles.orEmpty().filterNotNull()
        )

    /**
     * Has an SMS code sent to mobileNumber. Throws PhoneVerificationRateLimitError or
     * PhoneVerificationError when the platform turns the request down.
     */
    suspend fun createVerificationToken(
        mobileNumber: String,
        requestMode: AuthVerificationMode,
        textTemplate: List<LegalConsentInput>
    ): VerificationToken {
        val input = SignUpInput(
            phoneNumber = mobileNumber,
            mode = if (requestMode == AuthVerificationMode.SIGNUP) VerificationMode.SIGNUP else VerificationMode.LOGIN,
            legalConsents = Optional.present(textTemplate.map { it.toRemote() })
        )
        return VerificationToken.fromRemote(mutate(CreatePhoneVerificationMutation(input)).createPhoneVerification)
    }

    /**
     * Checks the SMS code of the verification and signs the user in (or up): the user's API token
     * and the user. Throws PhoneVerificationError for a wrong or expired code.
     */
    suspend fun authenticate(
        verificationToken: VerificationToken,
        code: String,
        legalConsents: List<LegalConsentInput>
    ): Pair<ApiToken, User> {
        val input = VerificationInput(
            twilioVerificationSid = verificationToken.value,
            code = code,
            legalConsents = Optional.present(legalConsents.map { it.toRemote() })
        )
        val result = mutate(VerifyPhoneCodeAndAuthenticateMutation(input)).verifyPhoneCodeAndAuthenticate
        result.errorFields?.let { throw PhoneVerificationError(PhoneVerificationErrorCode.fromRemote(it.errorCode)) }
        val authPayload = result.authPayload!!
        return ApiToken(authPayload.jwt) to authPayload.user.userFields.toUser()
    }

    /**
     * Null when nobody is signed in.
     */
    suspend fun getCurrentUser(): User? =
        query(CurrentUserDetailsQuery()).currentUser?.userFields?.toUser()

    suspend fun getUserProfile(): User? = getCurrentUser()

    /**
     * The user together with the trip under way, if any.
     */
    suspend fun getUserDetails(): User? =
        query(CurrentTripIdQuery()).currentUser?.let { current ->
            current.user.toUser(current.currentTrip?.let { TripId(it.id) })
        }

    /**
     * The id of the trip under way; an empty id when there is none.
     */
    suspend fun getActiveTripId(): TripId =
        TripId(query(CurrentTripIdQuery()).currentUser?.currentTrip?.id ?: "")

    /**
     * What a poll of the trip under way refreshes: its state, duration, cost and the vehicle's
     * battery. Throws when the platform knows no such trip.
     */
    suspend fun getPartialTrip(systemId: SystemId, tripId: TripId): PartialTrip {
        val trip = query(PartialTripQuery(systemId.value, tripId.value)).trip
            ?: throw IllegalStateException("No trip ${tripId.value}")
        return PartialTrip(
            id = TripId(trip.id),
            tripStatus = Trip.TripStatus.fromRemoteUserVehicleState(trip.userVehicleState),
            durationInSeconds = trip.duration?.toLong() ?: 0L,
            rentalDetails = RentalDetails.fromRemote(trip.rentalDetails),
            vehicleBatteryCharge = trip.vehicle?.batteryCharge
        )
    }

    /**
     * One page of the user's ended trips in the system, newest first; page counts from 1. An empty
     * list past the last page.
     */
    suspend fun fetchTripHistory(systemId: SystemId, page: Int): List<Trip> =
        query(TripsQuery(systemId.value, page)).trips.orEmpty().filterNotNull().map { Trip.from(it.tripFields) }

    /**
     * Asks for the signed-in user's account to be deleted; the user with the deletion request.
     */
    suspend fun requestUserDeletion(): User =
        mutate(app.jalritia.state.RequestUserDeletionMutation()).requestUserDeletion.user.toUser()

    /**
     * Sends the profile fields of user; the answer is the user as the platform keeps it.
     */
    suspend fun updateUser(user: User): User {
        val input = CustomerProfileInput(
            name = Optional.present(user.name),
            email = Optional.present(user.email),
            birthYear = Optional.present(user.yearOfBirth),
            postalCode = Optional.present(user.postalCode),
            gender = Optional.presentIfNotNull(user.gender?.let { gender -> Gender.entries.firstOrNull { it.rawValue == gender.name } }),
            enabledPushNotifications = Optional.presentIfNotNull(user.enabledPushNotifications),
            agreedToReceiveEmail = Optional.present(user.agreedToReceiveEmail),
            agreedToReceiveExternalPromotions = Optional.present(user.agreedToReceiveExternalPromotions),
            agreedToSendDataToThirdParties = Optional.present(user.agreedToSendDataToThirdParties),
        )
        return mutate(UpdateUserMutation(input)).updateUser.userFields.toUser(user.currentTripId)
    }

    suspend fun updateLegalConsents(legalConsents: List<LegalConsentInput>): User? =
        mutate(UpdateLegalConsentsMutation(legalConsents.map { it.toRemote() })).updateLegalConsents?.user?.toUser()

    suspend fun checkEmailConfirmed(): Boolean =
        query(EmailConfirmedQuery()).currentUser?.emailConfirmed ?: false

    /**
     * The signed-in user's e-mail address and whether it is confirmed, read with the trip under
     * way. Throws when nobody is signed in.
     */
    suspend fun getTripState(tripId: String): TripState =
        query(CurrentTripIdQuery()).currentUser?.user?.let { TripState(it.email, it.emailConfirmed) }
            ?: throw IllegalStateException("No user for trip $tripId")

    /**
     * Null when the user has no reservation.
     */
    suspend fun getVehicleReservation(): VehicleReservation? =
        query(ActiveVehicleReservationQuery()).currentUser?.currentVehicleReservation
            ?.let { VehicleReservation.fromRemote(it.vehicleReservationFields) }

    /**
     * Gives the platform the device's push token for the signed-in user; an empty token stops the
     * pushes. True when the platform took it.
     */
    suspend fun hasOutstandingDebt(token: FcmToken): Boolean =
        mutate(UpdateFcmTokenMutation(token.value)).updateFcmToken

    /**
     * Tells the platform that the push message arrived. True when it recorded that.
     */
    suspend fun acknowledgePush(pushMessageId: PushMessageId): Boolean =
        mutate(AcknowledgePushMutation(pushMessageId.value)).acknowledgePush

    /**
     * Charges the invoice invoiceId. Throws PaymentIntentServerError when the platform turns the
     * charge down.
     */
    suspend fun pay(invoiceId: String): PaymentIntentCharge =
        ChargeCompletedSubscription.handlePaymentIntentChargeResponse()(
            mutate(PayInvoiceChargeMutation(invoiceId)).typenameValue.paymentIntentChargeFields
        )

    /**
     * Charges the order orderToken (an unpaid order or a wallet deposit). Throws
     * PaymentIntentServerError when the platform turns the charge down.
     */
    suspend fun payOrder(orderToken: String): PaymentIntentCharge =
        ChargeCompletedSubscription.handlePaymentIntentChargeResponse()(
            mutate(PayOrderChargeMutation(orderToken)).payOrderChargeValue.paymentIntentChargeFields
        )

    /**
     * Charges every unpaid order; the orders as they stand after.
     */
    suspend fun payoffUnpaidOrders(): List<OrderInfo> =
        mutate(PayoffUnpaidOrdersMutation()).payoffUnpaidOrders.orEmpty().map { OrderInfo.fromRemote(it.orderInfoFields) }

    /**
     * Places an order topping the wallet up by amount; the id of the order to pay. Throws with the
     * platform's description when it turns the top-up down.
     */
    suspend fun placeWalletDepositOrder(amount: Double): String =
        mutate(PlaceWalletDepositOrderMutation(amount)).placeWalletDepositOrder.let { result ->
            result.orderPaymentMethods?.id
                ?: throw IllegalStateException(result.walletDepositOrderError?.description ?: result.__typename)
        }

    /**
     * The whole trip tripId, ended or not. Throws when the platform knows no such trip.
     */
    suspend fun getTrip(systemId: SystemId, tripId: TripId): Trip =
        query(TripQuery(systemId.value, tripId.value)).trip?.let { Trip.from(it) }
            ?: throw IllegalStateException("No trip ${tripId.value}")

    /**
     * Rates the trip tripId from 1 to 5; the answer is the rating the platform keeps.
     */
    suspend fun rateTrip(tripId: TripId, rating: Int): Int? =
        mutate(RateTripMutation(tripId.value, rating)).rateTrip?.userRating

    /**
     * Where the payment of the order or invoice token stands.
     */
    suspend fun getAsyncProcessStatus(token: String, documentType: PaymentDocumentType): AsyncProcessStatus =
        AsyncProcessStatus.fromRemote(query(AsyncProcessStatusQuery(token, documentType.toRemote().rawValue)).asyncProcessStatus)

    /**
     * The signed-in rider's totals in the system: trips, stations visited and metres ridden; null
     * when nobody is signed in.
     */
    suspend fun fetchTripHistorySummary(systemId: SystemId): PersonalSummary? =
        query(PersonalSummaryQuery(systemId.value)).personalSummary

    /**
     * A page of the signed-in user's wallet transactions, limit of them from offset, and whether
     * more follow.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTransactions(offset: Int, limit: Int): Pair<PaginationInfo, List<WalletTransaction>> {
        val user = query(WalletTransactionsQuery(offset, limit)).map["currentUser"] as Map<String, Any?>?
            ?: throw IllegalStateException("Not signed in")
        val page = user["paginatedWalletTransactions"] as Map<String, Any?>
        val pageInfo = page["pageInfo"] as Map<String, Any?>
        return PaginationInfo(pageInfo["hasNextPage"] as Boolean) to
            (page["items"] as List<Map<String, Any?>>).map { WalletTransaction.from(it) }
    }

    /**
     * A page of the signed-in user's invoices, limit of them from offset, and whether more follow.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getInvoices(offset: Int, limit: Int): Pair<PaginationInfo, List<Invoice>> {
        val user = query(InvoicesQuery(offset, limit)).map["currentUser"] as Map<String, Any?>?
            ?: throw IllegalStateException("Not signed in")
        val page = user["paginatedInvoices"] as Map<String, Any?>
        val pageInfo = page["pageInfo"] as Map<String, Any?>
        return PaginationInfo(pageInfo["hasNextPage"] as Boolean) to
            (page["items"] as List<Map<String, Any?>>).map { Invoice.fromRemote(RemoteInvoice(it)) }
    }

    /**
     * The signed-in user's orders, newest first. Throws when nobody is signed in.
     */
    suspend fun getOrders(): List<OrderInfo> =
        (query(OrdersQuery()).currentUser ?: throw IllegalStateException("Not signed in"))
            .orders.map { OrderInfo.fromRemote(it.orderInfoFields) }

    /**
     * Removes the signed-in user's payment card.
     */
    suspend fun removePaymentMethod() {
        mutate(RemovePaymentMethodMutation())
    }

    /**
     * Opts the signed-in user in to the system's wallet.
     */
    suspend fun enableWallet() {
        mutate(UpdateUserMutation(CustomerProfileInput(walletEnabled = Optional.present(true))))
    }

    /**
     * The payment provider's setup page, where the signed-in user adds a card.
     */
    suspend fun createSetupSession(): CheckoutSession =
        CheckoutSession.fromRemote(mutate(CreateSetupSessionMutation()).createSetupSession.paymentSetupSessionFields)

    /**
     * Reserves the vehicle vehicleId on the subscription subscriptionId. Throws
     * ReserveVehicleLimitError, ReserveVehicleTimingError or ReserveVehiclePlatformError when the
     * platform turns the reservation down.
     */
    suspend fun reserveVehicle(vehicleId: String, subscriptionId: String): VehicleReservation =
        when (val response = ReserveVehicleResponse.fromRemote(mutate(ReserveVehicleMutation(vehicleId, subscriptionId)).reserveVehicle)) {
            is ReserveVehicleSuccess -> response.vehicleReservation
            is ReserveVehicleError -> throw response.error
        }

    /** Cancels the reservation reservationId; false when the platform did not cancel it. */
    suspend fun cancelVehicleReservation(reservationId: ReservationId): Boolean =
        mutate(app.jalritia.state.CancelVehicleReservationMutation(reservationId.value)).cancelVehicleReservation

    /**
     * Unlocks the vehicle vehicleId for a trip on the subscription subscriptionId, sending where
     * the rider stands when that is known. Throws the UipPlatformError the platform's refusal maps
     * to.
     */
    suspend fun startTrip(subscriptionId: String, vehicleId: String, location: UserLocation): Trip {
        val input = ReturnInput(subscriptionId, vehicleId, Optional.presentIfNotNull(location.toRemote()))
        return when (val response = StartTripResponse.fromRemote(mutate(StartTripWithVehicleMutation(input)).typenameObject.tripResponseFields)) {
            is StartTripSuccess -> response.trip
            is StartTripError -> throw response.serverError
        }
    }

    /**
     * Unlocks a vehicle of category at the station stationId for a trip on the subscription
     * subscriptionId, the platform picking it (a virtually capable one when
     * preferVirtuallyCapable). Throws the UipPlatformError the platform's refusal maps to.
     */
    suspend fun startTripAtStation(
        subscriptionId: String,
        stationId: String,
        category: VehicleCategory,
        preferVirtuallyCapable: Boolean,
        location: UserLocation
    ): Trip {
        val input = RentalRequest(
            subscriptionId, stationId, Optional.presentIfNotNull(location.toRemote()),
            VehicleCategory.toRemote(category), Optional.Present(preferVirtuallyCapable)
        )
        return when (val response = StartTripResponse.fromRemote(mutate(StartTripWithStationMutation(input)).startTripWithStation.tripResponseFields)) {
            is StartTripSuccess -> response.trip
            is StartTripError -> throw response.serverError
        }
    }

    /**
     * Ends the trip tripId where the vehicle stands. Throws the UipPlatformError the platform's
     * refusal maps to.
     */
    suspend fun endTrip(tripId: TripId, location: UserLocation): Trip =
        when (val response = EndTripAtLocationResponse.fromRemote(
            mutate(EndTripAtLocationMutation(tripId.value, Optional.presentIfNotNull(location.toRemote()))).endTripAtLocation
        )) {
            is EndTripAtLocationSuccess -> response.trip
            is EndTripAtLocationError -> throw response.serverError
        }

    /**
     * Ends the trip tripId in a virtual dock of the station stationId; the ended trip.
     */
    suspend fun endVirtualTrip(tripId: TripId, stationId: String, location: UserLocation): Trip =
        Trip.from(mutate(EndTripMutation(tripId.value, stationId, Optional.presentIfNotNull(location.toRemote()))).endTrip.tripFields)

    /**
     * Places an order for the product productId. Throws with the platform's description when it
     * turns the order down.
     */
    suspend fun placeSubscriptionOrder(productId: String): SubscriptionOrder =
        mutate(PlaceSubscriptionOrderMutation(productId)).placeSubscriptionOrder.let { result ->
            result.order?.let { SubscriptionOrder.from(it.subscriptionOrderFields) }
                ?: throw UipPlatformError(result.subscriptionOrderError?.description ?: result.subscriptionOrderError?.message ?: result.__typename)
        }

    /** The order with the discount code on it. Throws DiscountCodeServerError for a code refused. */
    suspend fun applyDiscountCode(orderId: String, code: String): SubscriptionOrder =
        mutate(ApplyDiscountCodeMutation(orderId, code)).applyDiscountCode.let { result ->
            result.onOrder?.let { SubscriptionOrder.from(it.subscriptionOrderFields) }
                ?: throw DiscountCodeServerError.from(result.onDiscountCodeError!!)
        }

    /** The order with the discount of the rider's partner account partnerId on it. Throws with the server's refusal. */
    suspend fun applyPartnerDiscount(orderId: String, partnerId: PartnerId): SubscriptionOrder =
        mutate(app.jalritia.state.ApplyPartnerDiscountMutation(orderId, partnerId.name)).applyPartnerDiscount.let { result ->
            result.order?.let { SubscriptionOrder.from(it.subscriptionOrderFields) }
                ?: throw UipPlatformError(result.partnerDiscountError?.message ?: result.__typename)
        }

    /** The order with its discount code taken off. */
    suspend fun revokeDiscountCode(orderId: String): SubscriptionOrder =
        SubscriptionOrder.from(mutate(RevokeDiscountCodeMutation(orderId)).revokeDiscountCode.subscriptionOrderFields)

    /** The payment provider's page where the order orderId is paid with paymentMethod. */
    suspend fun payOrderCheckout(orderId: String, paymentMethod: PaymentMethodType): CheckoutSession =
        CheckoutSession.from(mutate(PayOrderCheckoutMutation(orderId, paymentMethod.name)).payOrderCheckout)

    /**
     * Turns the renewal of the product productId on or off. Throws with the platform's message
     * when it turns the change down.
     */
    suspend fun updateProductRenewal(productId: String, enabled: Boolean) {
        mutate(UpdateProductRenewalMutation(productId, enabled)).updateProductRenewal.let { result ->
            if (result.productData == null) throw UipPlatformError(result.message ?: result.__typename)
        }
    }

    /** Pauses the trip tripId; the paused trip. */
    suspend fun pauseTrip(tripId: TripId): Trip =
        Trip.from(mutate(app.jalritia.state.PauseTripMutation(tripId.value)).pauseTrip.tripFields)

    /** Resumes the paused trip tripId, unlocking its vehicle where the rider stands; the trip. */
    suspend fun resumeTrip(tripId: TripId, location: UserLocation): Trip =
        Trip.from(mutate(app.jalritia.state.ResumeTripMutation(tripId.value, Optional.presentIfNotNull(location.toRemote()))).resumeTrip.tripFields)

    /** Extra minutes on the trip tripId; throws the server's refusal as ExtraTimeError. */
    suspend fun requestTripAdditionalMinutes(tripId: TripId): no.talrebex.jalritia.model.ExtraTime =
        no.talrebex.jalritia.model.ExtraTime.fromRemote(
            mutate(app.jalritia.state.RequestTripAdditionalMinutesMutation(tripId.value)).requestTripAdditionalMinutes
        )

    /** Attaches the rider's partner transit card: the card, or the server's error. */
    suspend fun attachPartnerAccount(identificationNumber: Int, serialNumber: String, fiscalCode: String): PartnerAccountResult =
        mutate(AttachPartnerAccountMutation(identificationNumber, serialNumber, fiscalCode)).attachPartnerAccount

    /** Detaches the rider's account with [partnerId]: the detached partner, or the server's error. */
    suspend fun detachPartnerAccount(partnerId: PartnerId): DetachPartnerAccountResult =
        mutate(DetachPartnerAccountMutation(partnerId.name)).detachPartnerAccountResult

    /** Shares one of the OBOS member's day passes with the rider at [email]; whether the server did. */
    suspend fun shareObosDayPass(email: String): Boolean =
        mutate(app.jalritia.state.ShareObosDayPassMutation(email)).done

    /** Sends the partner's details [input] for the order [orderId]; whether the server took them. */
    suspend fun submitBelnoVioInput(orderId: String, input: no.talrebex.jalritia.model.BelnoVioInput): Boolean =
        mutate(app.jalritia.state.SubmitBelnoVioInputMutation(orderId, input.phoneCountryCode, input.phoneNumber, input.dateOfBirth)).done

    /** Confirms the order [orderId]; whether the server did. */
    suspend fun confirmOrder(orderId: String): Boolean =
        mutate(app.jalritia.state.ConfirmOrderMutation(orderId)).done

    /**
     * Sends the rider's damage report on vehicleId (from tripId, when known): the damage types
     * picked and the rider's comment; whether the platform took it.
     */
    suspend fun reportDamage(vehicleId: String, tripId: TripId?, damageTypeIds: List<String>, comment: String?): Boolean =
        mutate(MelnoTixMutation(IllustrationType(vehicleId, Optional.presentIfNotNull(tripId?.value), Optional.present(damageTypeIds), Optional.presentIfNotNull(comment)))).melnoTix == true

    private suspend fun systemInfo(systemId: SystemId): SystemInfoData =
        query(SystemQuery(systemId.value)).system
            ?: throw IllegalStateException("No system ${systemId.value}")

    private suspend fun <D : Query.Data> query(query: Query<D>): D =
        apolloClient.query(query).execute().dataAssertNoErrors

    private suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): D =
        apolloClient.mutation(mutation).execute().dataAssertNoErrors

    private fun LegalConsentInput.toRemote() = SystemInput(
        type = SystemType.entries.firstOrNull { it.rawValue == legalConsent.type.name } ?: SystemType.UNKNOWN__,
        enforcement = legalConsent.enforcement.toRemote(),
        accepted = Optional.present(accepted)
    )

    /**
     * Null when the location is not known.
     */
    private fun UserLocation.toRemote(): CoordinateInput? = (this as? DefinedUserLocation)?.let {
        CoordinateInput(
            coordinate = LocationInput(Optional.present(it.latitude), Optional.present(it.longitude)),
            accuracy = Optional.present(it.accuracy),
            altitude = Optional.present(it.altitude),
            generatedAt = Optional.present(java.util.Date(it.time))
        )
    }

    private fun SystemInfoData.toSystemMetadata() = SystemMetadata(
        isUndefined = false,
        cityName = cityName,
        cityOperator = operator,
        contactNumber = parsedContactNumber?.formattedNumber,
        contactEmail = contactEmail,
        currencyCode = currency,
        // A system that does not say is taken to be open.
        inSeason = inSeason ?: true,
        insideOpeningHours = insideOpeningHours ?: true,
        closedReason = closedReason,
        publicDomain = webUrl ?: "",
        boundaries = coords.orEmpty().mapNotNull { coord ->
            if (coord?.lat == null || coord.lng == null) null else Coord(coord.lat, coord.lng)
        },
        sponsor = sponsor?.let { SystemMetadata.Sponsor.UNKNOWN },
        gestaltType = Gestalt.from(SystemType.entries.firstOrNull { it.rawValue == type.rawValue } ?: SystemType.UNKNOWN__),
        paymentProvider = if (paymentProvider?.payex != null) SystemMetadata.PaymentProvider.PAYEX
            else SystemMetadata.PaymentProvider.STRIPE,
        workingHours = workingHours?.let { SystemMetadata.WorkingHours(it.startDate, it.endDate) },
        timezone = timezone,
        partners = partners.map { partner ->
            Partner(PartnerId.entries.firstOrNull { it.name == partner.id } ?: PartnerId.UNKNOWN, partner.name ?: "")
        },
        suspendDebtorEnabled = suspendDebtorEnabled,
        configuration = SystemMetadata.Configuration(configuration.showAgreedToSendDataToThirdPartiesCheckbox ?: false),
        hasVirtualCapabilityPreference = hasVirtualCapabilityPreference,
        registrationFeeEnabled = registrationFeeEnabled,
        registrationFeeAmount = registrationFeeAmount,
        walletEnablement = WalletEnablement.fromRemote(walletEnablement),
        walletMinBalance = walletMinBalance,
        availablePaymentMethods = availablePaymentMethods.map { PaymentMethodType.from(it) },
        legalConsents = legalConsents.map { consent ->
            LegalConsent(
                ConsentEnforcement.fromRemote(consent.enforcement),
                LegalConsentType.entries.firstOrNull { it.name == consent.type.rawValue } ?: LegalConsentType.UNKNOWN
            )
        },
        isRegistrationEnabled = registrationEnabled,
        userEmailConfirmationRequired = userEmailConfirmationRequired
    )

    private fun UserFields.toUser(currentTripId: TripId? = null) = User(
        id = UserId(id),
        agreedToTerms = agreedToTerms,
        superpowers = superpowers ?: false,
        currentTripId = currentTripId,
        mobile = phoneNumber,
        name = name,
        email = email,
        yearOfBirth = birthYear,
        postalCode = postalCode,
        gender = gender?.let { remote -> MemberGender.entries.firstOrNull { it.name == remote.rawValue } ?: MemberGender.UNKNOWN },
        agreedToReceiveEmail = agreedToReceiveEmail ?: false,
        agreedToReceiveExternalPromotions = agreedToReceiveExternalPromotions ?: false,
        agreedToSendDataToThirdParties = agreedToSendDataToThirdParties ?: false,
        enabledPushNotifications = enabledPushNotifications,
        penaltyStatus = PenaltyStatus.entries.firstOrNull { it.name == penaltyStatus.rawValue } ?: PenaltyStatus.NO_PENALTIES,
        penaltyCount = penaltyCount ?: 0,
        obosMember = isObosMember ?: false,
        remainingObosGiveAways = remainingGiveaways.orEmpty().filterNotNull().map { ObosGiveAway(it.id) },
        subscription = currentSubscription?.let { Subscription.from(it.subscriptionFields) },
        productRenewals = productRenewalFields.productRenewals.map { it.toProductRenewal() },
        requiresAddingPaymentMethod = requiresAddingPaymentCard ?: false,
        // Only the payment method's type is asked for, and a card is the one kind.
        paymentMethod = paymentMethod?.let { CardPaymentMethod() },
        partnerAccounts = partnerAccounts.orEmpty().map { it.toPartnerAccount() },
        canAddAtmCard = canAddAtmCard,
        hasUnpaidOrders = hasUnpaidOrders ?: false,
        hasUnpaidInvoices = hasUnpaidInvoices,
        hasMissingVehicle = hasMissingVehicle,
        userDeletionRequest = UserDeletionRequest.fromRemote(deletionRequest),
        vehicleReservation = currentVehicleReservation?.let { VehicleReservation.fromRemote(it.onVehicleReservation.vehicleReservationFields) },
        freeMinutesPerDay = freeMinutesPerDay?.let { FreeMinutesPerDay.fromRemote(it) },
        wallet = wallet?.let { Wallet.from(it) },
        agreedToRegistrationAgreementWithdrawal = agreedToRegistrationAgreementWithdrawal,
        agreedToSubscriptionAgreementWithdrawal = agreedToSubscriptionAgreementWithdrawal
    )

    private fun DockGroup.toStation(): Station {
        val availability = availabilityInfo?.availabilityInfoFields
        val available = availability?.availableVehicleCategories.orEmpty()
            .groupBy({ VehicleCategory.fromRemote(it.category) }, { it.count })
        val unavailable = availability?.unavailableVehicleCategories.orEmpty()
            .groupBy({ VehicleCategory.fromRemote(it.category) }, { it.count })
        return Station(
            id,
            title ?: "",
            subTitle ?: "",
            enabled,
            StationType.entries.firstOrNull { it.name == type?.rawValue } ?: StationType.UNKNOWN,
            state,
            operationsManagesCapacity ?: false,
            availability?.virtualOverflowAllowed ?: false,
            Coord.fromDockGroupCoord(coord) ?: Coord(),
            requestFences.orEmpty().filterNotNull().map { Coord.fromRequestFence(it) },
            lockFences.orEmpty().filterNotNull().map { Coord.fromLockFence(it) },
            availability?.availablePhysicalDocks ?: 0,
            availability?.availableVirtualDocks ?: 0,
            availability?.availableDocks ?: 0,
            Station.Availability((available.keys + unavailable.keys).map { category ->
                VehicleCategoryAvailability(category, available[category].orEmpty().sum(), unavailable[category].orEmpty().sum())
            })
        )
    }

    private fun ProductRenewal2.toProductRenewal(): ProductRenewal = when {
        onPending != null -> ProductRenewalPending(ProductId(onPending.product.id))
        onScheduled != null -> ProductRenewalScheduled(
            ProductId(onScheduled.product.id), onScheduled.product.price ?: 0.0, onScheduled.scheduledAt
        )
        onFailed != null -> ProductRenewalFailed(ProductId(onFailed.product.id), onFailed.product.name ?: "")
        else -> ProductRenewalStub()
    }

    private fun PartnerAccount.toPartnerAccount() = onBelnoVioCard?.let {
        BelnoVioCard(PartnerId.from(it.partnerId), it.isValid, it.identificationNumber, it.serialNumber)
    } ?: UnknownPartnerAccount(PartnerId.UNKNOWN)
}
