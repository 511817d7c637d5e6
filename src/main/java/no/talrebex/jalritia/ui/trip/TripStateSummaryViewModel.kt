/*
 * Backs the screen shown after a trip ends: it fetches a trip by id, fills LiveData fields for
 * route, duration, vehicle and payment document, and lets the user rate the trip. loadSummary has
 * to run first; a completed trip goes to bindTrip, while any other status or a fetch error raises
 * completionEvent instead. For an order, bindTrip starts a coroutine held in orderJob that polls
 * the payment status through checkOrderCompletion and turns each answer into pending, retry,
 * failure or success state. Rating sets the five icons in signalBars, disables rating while the
 * request runs and turns it back on in finishRating.
 */
package no.talrebex.jalritia.ui.trip

import common.BindingValue
import timber.log.Timber
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.jalritia.state.getStringWithArgs
import app.session.PaymentRepository
import app.session.StationRepository
import app.session.fetchOrderCompletion
import app.session.getStation
import app.session.getTrip
import app.trip.rateTrip
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.DateTimeUtils
import app.state.ErrorMessages
import app.state.SingleLiveEvent
import app.trip.PaymentDocumentLineText
import app.trip.PaymentDocumentLinesData
import app.trip.RatingIconState
import app.trip.RouteViewState
import app.trip.TripRatingViewState

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.AsyncProcessCompleted
import no.talrebex.jalritia.model.AsyncProcessCompletionPending
import no.talrebex.jalritia.model.AsyncProcessCompletionPostponed
import no.talrebex.jalritia.model.AsyncProcessFailed
import no.talrebex.jalritia.model.CardPaymentMethod
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.PaymentDocumentType
import no.talrebex.jalritia.model.PaymentFailureReason
import no.talrebex.jalritia.model.PostTripInvoice
import no.talrebex.jalritia.model.PostTripOrder
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.VehicleLocation

class TripStateSummaryViewModel(
    private val networkStateHolder: ConnectivityState,
    private val paymentsRepository: PaymentRepository,
    private val stationsRepository: StationRepository,
    schedulerProvider: SchedulerProvider,
    private val currencyFormatter: CurrencyFormatter,
    systemRepository: SystemMetadataRepository,
    private val userRepository: UserSessionManager,
    val tripRepository: TripRepository,
) : ViewModel() {

    /**
     * Built from the scheduler provider's context; every string lookup in this class goes through
     * it.
     */
    private val resources = ResourcesProvider(schedulerProvider.context)
    /**
     * Set once in init from the system metadata, before any trip is loaded.
     */
    val title = MutableLiveData("")
    /**
     * "HH" is the 0–23 hour field, so a time of 00:15 is formatted as "00:15".
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var stateJob: Job? = null

    /**
     * The payment fields below are written by bindTrip, the polling loop and the three show/reset
     * helpers, each of which sets its own subset of them.
     */
    val hasPaymentDocument = MutableLiveData(false)
    val isPaymentDocumentVisible = MutableLiveData(false)
    val paymentIcon = MutableLiveData(R.drawable.ic_emoji_recei)
    val showRetry = MutableLiveData(false)
    val isProcessing = MutableLiveData(false)
    val paymentStatus = MutableLiveData(BindingValue())
    val isCardLoading = MutableLiveData(false)
    val paymentMessage = MutableLiveData(BindingValue())
    val isButtonEnabled = MutableLiveData(false)
    /**
     * Starts with no lines and no total; bindTrip replaces it for an order or an invoice and
     * leaves it as is when there is no payment document.
     */
    val orderSummary = MutableLiveData(PaymentDocumentLinesData(emptyList(), null))

    val hasDocument = MutableLiveData(false)
    val durationText = MutableLiveData("")
    val hasDuration = MutableLiveData(false)
    val routeText = MutableLiveData(RouteViewState("", ""))
    val vehicleIcon = MutableLiveData(0)
    val vehicleDescription = MutableLiveData("")
    val hasVehicleDescription = MutableLiveData(false)
    /**
     * Starts with a default TripRatingViewState, so its value is non-null before updateSignalBars
     * first reads it with !!.
     */
    val signalBars = MediatorLiveData(TripRatingViewState())
    /**
     * Holds the polling coroutine started in bindTrip, so onCleared and the poll's own ending
     * branches can cancel it.
     */
    private var orderJob: Job? = null
    /**
     * Set by bindTrip and passed to the rating request; stays null until a completed trip is
     * bound.
     */
    var trip: Trip? = null
    /**
     * Set by showPaymentFailure and cleared to null on each pending, completed or unknown status
     * and at the start of polling.
     */
    private var failureReason: PaymentFailureReason? = null

    /**
     * One-shot events for the view; showMessageEvent carries the notification text of a payment
     * failure.
     */
    val showMessageEvent = SingleLiveEvent<String>()
    val navigateEvent = SingleLiveEvent<NavigationDestination>()
    val completionEvent = SingleLiveEvent<Boolean>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()

    init {
        title.setValue(
            systemRepository.metadata.gestalt.form(resources, Gestalt.TranslationId.TRIP_VEHICLE_RETURNED)
        )
    }

    /**
     * Leaves the screen in an actionable state after an unknown status or a fetch error:
     * processing stops, the button is enabled and retry is shown.
     */
    fun showPaymentRetry() {
        isProcessing.value = false
        paymentMessage.value = BindingValue(R.string.payment_status)
        isButtonEnabled.value = true
        paymentIcon.value = R.drawable.ic_emoji_recei
        showRetry.value = true
    }

    /**
     * Falls back to a default CardPaymentMethod when there is no user or the payment method is not
     * a card, so callers can always destructure the result.
     */
    private fun getCardPaymentMethod(): CardPaymentMethod =
        userRepository.user?.paymentMethod as? CardPaymentMethod ?: CardPaymentMethod()

    private fun formatCardTitle(cardCompany: String?, cardLast4: String?): String =
        resources.getStringWithArgs(arrayOf(cardCompany, cardLast4), R.string.two_clause_format)

    /**
     * Prefers the station's non-blank title, then the location's address, and returns an empty
     * string when neither exists. For example, a null stationId with address "Main St" gives "Main
     * St"; callers turn an empty result into an "unknown" label.
     */
    private fun resolveLocationName(
        stationId: String?,
        location: VehicleLocation?,
    ): String {
        val station = stationsRepository.getStation(stationId)
        val address = location?.address ?: ""

        return when {
            stationId != null && station != null && !station.title.isNullOrBlank() -> station.title
            address.isNotEmpty() -> address
            else -> ""
        }
    }

    /**
     * Each branch builds a Triple of the message shown in the payment row, a string resource id
     * passed on as the status binding, and the text sent through showMessageEvent.
     */
    fun showPaymentFailure(failureReason: PaymentFailureReason) {
        isProcessing.value = false
        // Only the first and fourth components of the card method are used, as the two arguments
        // of formatCardTitle.
        val (cardCompany, _, _, cardLast4) = getCardPaymentMethod()
        paymentIcon.value = R.drawable.ic_emoji_hanta_x
        showRetry.value = true
        val failureMsg =
            when (failureReason) {
                // Most branches use the card title plus the reason text as the row message, and
                // the reason text plus a longer explanation as the notification. For
                // INSUFFICIENT_FUNDS the row reads "<card title> <insufficient funds>" and the
                // notification reads "<insufficient funds> <insufficient funds message>".
                PaymentFailureReason.NO_ISSUER_RESPONSE -> {
                    val extra = resources.getString(R.string.issuer_unavailable)
                    val title = "${formatCardTitle(cardCompany, cardLast4)} $extra"
                    Triple(
                        title,
                        R.string.ic_money_wings,
                        "$extra ${resources.getStringWithArgs(
                            arrayOf(),
                            R.string.wallet_event_failure_message
                        )}"
                    )
                }

                PaymentFailureReason.INSUFFICIENT_FUNDS -> {
                    val extra = resources.getString(R.string.insufficient_funds)
                    val title = "${formatCardTitle(cardCompany, cardLast4)} $extra"
                    Triple(
                        title,
                        R.string.ic_money_with_wings,
                        "$extra ${resources.getStringWithArgs(
                            arrayOf(),
                            R.string.insufficient_funds_message
                        )}"
                    )
                }

                // Here the card title alone serves as both the row message and the notification
                // text.
                PaymentFailureReason.ONLY_3DS -> {
                    val cardTitle = formatCardTitle(cardCompany, cardLast4)
                    Triple(
                        cardTitle,
                        R.string.ic_money_with_wings,
                        cardTitle
                    )
                }

                // The wallet token error text is used for both the row and the notification and is
                // not combined with the card title.
                PaymentFailureReason.NO_ACCOUNT -> {
                    val text = resources.getString(R.string.wallet_token_error)
                    Triple(
                        text,
                        R.string.ic_wallet_empty,
                        text
                    )
                }

                PaymentFailureReason.TECHNICAL_ERROR -> {
                    val extra = resources.getString(R.string.technical_error)
                    val title = "${formatCardTitle(cardCompany, cardLast4)} $extra"
                    Triple(
                        title,
                        R.string.ic_security,
                        "$extra ${resources.getStringWithArgs(
                            arrayOf(),
                            R.string.security_failure_message
                        )}"
                    )
                }

                // Shares its icon and explanation string with TECHNICAL_ERROR; only the reason
                // text differs.
                PaymentFailureReason.INCOMPLETE -> {
                    val extra = resources.getString(R.string.incomplete)
                    val title = "${formatCardTitle(cardCompany, cardLast4)} $extra"
                    Triple(
                        title,
                        R.string.ic_security,
                        "$extra ${resources.getStringWithArgs(
                            arrayOf(),
                            R.string.security_failure_message
                        )}"
                    )
                }

                PaymentFailureReason.DENIED -> {
                    val extra = resources.getString(R.string.payment_denied)
                    val title = "${formatCardTitle(cardCompany, cardLast4)} $extra"
                    Triple(
                        title,
                        R.string.ic_money_wings,
                        "$extra ${resources.getStringWithArgs(
                            arrayOf(),
                            R.string.declined_message
                        )}"
                    )
                }

                else -> {
                    val extra = resources.getString(R.string.payment_failure)
                    val title = "${formatCardTitle(cardCompany, cardLast4)} $extra"
                    Triple(
                        title,
                        R.string.ic_money_wings,
                        "$extra ${resources.getStringWithArgs(
                            arrayOf(),
                            R.string.wallet_declined_message
                        )}"
                    )
                }
            }

        val (paymentMessage, iconId, notificationText) = failureMsg
        isButtonEnabled.value = true
        this.paymentMessage.value = BindingValue(text = paymentMessage)
        // isCardLoading is set to true both here and on the invoice branch of bindTrip, while the
        // pending and fallback states set it to false.
        isCardLoading.value = true
        paymentStatus.value = BindingValue(iconId)
        showMessageEvent.value = notificationText
        this.failureReason = failureReason
        // When this runs from the poll inside orderJob, cancelling that job makes the next delay
        // throw, so polling stops after a failure is shown.
        orderJob?.cancel()
    }

    /**
     * Only a COMPLETED trip is bound; any other status, or any exception thrown while fetching,
     * raises completionEvent with true and leaves every field unchanged.
     */
    private suspend fun loadTripSummary(tripId: String) {
        try {
            val fetchedTrip = tripRepository.getTrip(tripId)
            if (fetchedTrip.tripStatus == Trip.TripStatus.COMPLETED) {
                Timber.d("Trip#${fetchedTrip.id} is completed. Showing summary.")
                bindTrip(fetchedTrip)
            } else {
                Timber.w("Trip status is not terminal one: status = ${fetchedTrip.tripStatus}")
                completionEvent.value = true
            }
        } catch (e: Exception) {
            Timber.w("Error when fetching terminal trip state: ${ErrorMessages.describeThrowable(e)}")
            completionEvent.value = true
        }
    }

    private fun bindTrip(fetchedTrip: Trip) {
        // Stored before the fields are filled so that hasDocument and a later rating request see
        // this trip.
        trip = fetchedTrip

        when (val payment = fetchedTrip.paymentDocument) {
            // With no payment document, every payment control is hidden or disabled and no polling
            // starts.
            null -> {
                Timber.d("Trip does not have associated payment document.")
                hasPaymentDocument.value = false
                isPaymentDocumentVisible.value = false
                showRetry.value = false
                isProcessing.value = false
                isButtonEnabled.value = false
                isCardLoading.value = false
            }

            is PostTripOrder -> {
                // Only the last four characters of the token are logged.
                Timber.d("Trip has associated order ...${payment.orderToken.takeLast(4)}.")

                hasPaymentDocument.value = true
                isPaymentDocumentVisible.value = true
                // Lines with a null or blank title are dropped; the total comes from the order's
                // own amount rather than from summing the remaining lines.
                orderSummary.setValue(
                    PaymentDocumentLinesData(
                        orderLineTexts = payment.orderLines
                            .filter { !it.orderLineTitle.isNullOrBlank() }
                            .map { orderLine ->
                                PaymentDocumentLineText(
                                    text = orderLine.orderLineTitle,
                                    amount = currencyFormatter.format(orderLine.totalAmount)
                                )
                            },
                        totalLineText = PaymentDocumentLineText(
                            text = resources.getString(R.string.total),
                            amount = currencyFormatter.format(payment.amount)
                        )
                    )
                )

                // Polling runs in viewModelScope, so it also stops when the view model is cleared.
                orderJob = viewModelScope.launch {
                    checkOrderCompletion(payment)
                }
            }

            is PostTripInvoice -> {
                Timber.d("Trip has associated invoice ...${payment.token.takeLast(4)}.")

                hasPaymentDocument.value = true
                isPaymentDocumentVisible.value = true
                // An invoice shows no item lines; its total is the trip's rental cost.
                val totalAmount = fetchedTrip.rentalDetails.cost
                orderSummary.setValue(
                    PaymentDocumentLinesData(
                        emptyList(),
                        PaymentDocumentLineText(
                            resources.getString(R.string.total),
                            currencyFormatter.format(totalAmount)
                        )
                    )
                )
                // An invoice is not polled: it goes straight to the unpaid state with the button
                // enabled.
                showRetry.value = false
                isProcessing.value = false
                isButtonEnabled.value = true
                paymentMessage.value = BindingValue(R.string.unpaid)
                isCardLoading.value = true
                paymentStatus.value = BindingValue(R.string.ic_unpaid)
            }
        }

        val durationSeconds = fetchedTrip.durationSeconds
        // A null duration is formatted as 0 seconds; hasDuration then depends only on whether the
        // formatted text is empty.
        val durationText = DateTimeUtils.formatHoursAndMinutes(resources, durationSeconds ?: 0L, false)
        this.durationText.value = durationText
        hasDuration.value = durationText.isNotEmpty()

        // Matches hasPaymentDocument for the document that was just bound.
        hasDocument.value = trip?.paymentDocument != null

        // An empty name from resolveLocationName is mapped to null so the Elvis operator can
        // substitute the "unknown origin" text.
        val startLabel =
            resolveLocationName(fetchedTrip.startStationId, fetchedTrip.startLocation)
                .ifEmpty { null }
                ?: resources.getStringWithArgs(arrayOf(), R.string.unknown_origin)
        val endLabel = resolveLocationName(fetchedTrip.endStationId, fetchedTrip.endLocation).ifEmpty {
            null
        } ?: resources.getStringWithArgs(arrayOf(), R.string.unknown_destination)
        // A missing start or end time is shown as "?", so a route line reads like "14:05 Central
        // Station" or "? <unknown origin text>".
        val formattedStart = fetchedTrip.startedAt?.let(timeFormat::format) ?: "?"
        val formattedEnd = fetchedTrip.endedAt?.let(timeFormat::format) ?: "?"

        routeText.setValue(
            RouteViewState(
                start = "$formattedStart $startLabel",
                end = "$formattedEnd $endLabel"
            )
        )

        vehicleDescription.value = fetchedTrip.vehicleDescription
        // Trips without a vehicle icon get a fixed fallback drawable.
        vehicleIcon.value = fetchedTrip.vehicle?.vehicleIcon ?: R.drawable.ic_jalritia_single_test
        // Read back from the LiveData just set, so a null or empty description hides the
        // description.
        hasVehicleDescription.value = !vehicleDescription.value.isNullOrEmpty()
    }

    /**
     * Star n is active when progress is at least n. For progress 3, the first three icons are
     * active and the fourth and fifth are normal; 0 or less leaves all five normal.
     */
    fun updateSignalBars(progress: Int) {
        val activeDrawable = R.drawable.ic_jalritia_shape_active
        val normalDrawable = R.drawable.ic_jalritia_shape_normal

        signalBars.setValue(
            TripRatingViewState(
                firstStarState = RatingIconState(if (progress >= 1) activeDrawable else normalDrawable),
                secondStarState = RatingIconState(if (progress >= 2) activeDrawable else normalDrawable),
                thirdStarState = RatingIconState(if (progress >= 3) activeDrawable else normalDrawable),
                fourthStarState = RatingIconState(if (progress >= 4) activeDrawable else normalDrawable),
                fifthStarState = RatingIconState(if (progress >= 5) activeDrawable else normalDrawable),
            )
        )

        // The second update keeps the icons just set and shows progress with rating disabled until
        // the request finishes.
        signalBars.setValue(
            signalBars.value!!.copy(
                showProgress = true,
                ratingEnabled = false
            )
        )

        // finishRating runs only after rateTrip returns normally.
        viewModelScope.launch {
            tripRepository.rateTrip(trip, progress)
            finishRating()
        }
    }

    /** The rating goes through RateTrip, which shows whether it was taken. */
    private suspend fun TripRepository.rateTrip(@Suppress("UNUSED_PARAMETER") trip: Trip?, rating: Int) =
        this@TripStateSummaryViewModel.rateTrip(rating)

    /** Rating controls back on once the rating request is over. */
    fun clearLoading() = finishRating()

    /** The summary of trip tripId, as the screen loads it. */
    suspend fun loadSummary(tripId: TripId) = loadTripSummary(tripId.value)

    /**
     * Re-enables rating and hides progress while keeping the current icon states.
     */
    private fun finishRating() {
        signalBars.setValue(
            signalBars.value!!.copy(
                showProgress = false,
                ratingEnabled = true
            )
        )
    }

    // Polls the order status every two seconds, at most attemptsLeft times.
    suspend fun checkOrderCompletion(
        order: PostTripOrder,
        attemptsLeft: Int = 10
    ) {
        // Starts every poll from the verifying state, with processing on and the retry control
        // hidden.
        failureReason = null
        resetPaymentState()

        // Each attempt is followed by a two-second delay, so the default 10 attempts span about 20
        // seconds. When the device is offline, the fetch is skipped but the attempt is still used
        // up.
        repeat(attemptsLeft) {
            if (networkStateHolder.connected.get()) {
                try {
                    // Statuses are checked in this order: pending, postponed, completed, failed,
                    // and then any other value.
                    when (val currentStatus =
                        paymentsRepository.fetchOrderCompletion(order.orderToken, PaymentDocumentType.ORDER)) {
                        is AsyncProcessCompletionPending -> {
                            // A pending status restores the verifying state, which also clears a
                            // failure shown by an earlier attempt. If every attempt stays pending,
                            // the loop ends with that state still in place.
                            failureReason = null
                            resetPaymentState()
                        }

                        is AsyncProcessCompletionPostponed ->
                            showPaymentFailure(currentStatus.paymentFailureReason)

                        is AsyncProcessCompleted -> {
                            isProcessing.value = false
                            // Stays true when neither the wallet nor the card details can describe
                            // the payment; in that case the payment controls are cleared further
                            // down.
                            var fallbackNeeded = true
                            // A wallet takes precedence over the card; a missing user counts as no
                            // wallet.
                            val walletEnabled = userRepository.user?.hasWalletEnabled() ?: false
                            if (walletEnabled) {
                                fallbackNeeded = false
                                paymentMessage.value = BindingValue(R.string.wallet_payment_added)
                                isButtonEnabled.value = true
                                paymentIcon.value = R.drawable.ic_money_added
                                showRetry.value = true
                            } else {
                                val (brand, _, _, expiry) = getCardPaymentMethod()
                                // Needs both the first and the fourth card components to be
                                // non-blank. A null fourth component makes the safe call null,
                                // which is not equal to false, so it leads to the fallback.
                                if (brand != null && !brand.isNullOrBlank() && expiry?.isNullOrBlank() == false) {
                                    fallbackNeeded = false
                                    paymentMessage.setValue(
                                        BindingValue(
                                            R.string.card_payment_added,
                                            arrayOf(brand, expiry)
                                        )
                                    )
                                    isButtonEnabled.value = true
                                    paymentIcon.value = R.drawable.ic_emoji_recei
                                    showRetry.value = true
                                }
                            }

                            if (fallbackNeeded) {
                                showRetry.value = false
                                isProcessing.value = false
                                isButtonEnabled.value = false
                                isCardLoading.value = false
                            }

                            failureReason = null
                            // Completion ends the poll: the job is cancelled and the function
                            // returns right away instead of waiting for the next delay.
                            orderJob?.cancel()
                            return
                        }

                        is AsyncProcessFailed ->
                            showPaymentFailure(currentStatus.paymentFailureReason)

                        else -> {
                            // An unrecognised status also ends polling, after switching the screen
                            // to the retry state.
                            Timber.w("checkOrderCompletion: unknown payment status")
                            showPaymentRetry()
                            failureReason = null
                            orderJob?.cancel()
                            return
                        }
                    }
                } catch (e: Exception) {
                    // A thrown error shows retry but does not end the loop; a later pending status
                    // puts the verifying state back.
                    Timber.w("checkOrderCompletion: ${ErrorMessages.describeThrowable(e)}")
                    showPaymentRetry()
                }
            }

            delay(TimeUnit.SECONDS.toMillis(2L))
        }
    }

    /**
     * Used both at the start of polling and on each pending status; the button stays enabled while
     * the payment is being verified.
     */
    private fun resetPaymentState() {
        showRetry.value = false
        isCardLoading.value = false
        isProcessing.value = true
        paymentMessage.value = BindingValue(R.string.verifying_payment)
        isButtonEnabled.value = true
    }

    /**
     * Cancels both jobs so that no polling or state work continues after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        stateJob?.cancel()
        orderJob?.cancel()
    }

    /** The stations of the route the summary can open: where the trip started or ended. */
    enum class NavigationDestination { StartStation, DestinationStation }
}
