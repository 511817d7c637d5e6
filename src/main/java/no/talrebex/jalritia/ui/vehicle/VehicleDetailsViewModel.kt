/*
 * Drives a vehicle detail screen by turning the chosen vehicle, the user's product and the active
 * reservation into button and price states, and by running the reserve and unlock requests. The
 * MediatorLiveData wiring in init recomputes buttonsState and pricesState whenever any of their
 * inputs emits, and onCleared detaches those same sources and cancels both jobs. The reserve and
 * unlock methods are suspend functions. On success they store the reservation or trip, fire
 * navigation events and clear the repository selection; on failure they reset isLoading, push a
 * message through navigationEvents and hand the exception to authErrorHandler. This class only
 * ever sets isLoading to false, and only on a failed request.
 */
package no.talrebex.jalritia.ui.vehicle

import kotlinx.coroutines.Job
import timber.log.Timber
import analytics.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import common.BindingValue
import common.ProductCache
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.PriceMatrixToVehicleCategory
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ReserveVehicleLimitError
import no.talrebex.jalritia.model.ReserveVehiclePlatformError
import no.talrebex.jalritia.model.ReserveVehicleTimingError
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.UipPlatformError
import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.model.VehicleReservation
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.FeatureToggleRepository
import app.session.StationRepository
import app.session.StationRepository2
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.DateTimeUtils
import app.state.ErrorMessages
import app.state.SingleLiveEvent
import app.state.UserLocationHolder
import app.stationlist.ObserverWrapper
import app.trip.startTripPolling
import app.vehicle.ui.ActionType
import app.vehicle.ui.DefaultValues
import vehicledetails.VehicleButtonsState
import app.vehicle.ui.VehicleEvent
import app.vehicle.ui.VehicleSelectionSource
import vehicledetails.VehicleFinishedEvent
import vehicledetails.VehicleMessageEvent
import vehicledetails.VehiclePricesState
import app.vehicle.ui.VehicleReservationStartedEvent
import app.vehicle.ui.VehicleUnlockStartedAtStationEvent
import vehicledetails.VehicleUnlockStartedEvent
import vehicledetails.ViewModelCallback
import vehicledetails.api
import vehicledetails.currentLocation
import vehicledetails.describeUnlockError
import vehicledetails.fire
import vehicledetails.handle
import vehicledetails.isDockingFeeEnabled
import vehicledetails.isReservationEnabled
import vehicledetails.saveTrip
import vehicledetails.setActiveReservation

/**
 * Holds no screen-independent state of its own; every repository and helper arrives through the
 * constructor, and the fields below are the screen's observable inputs and outputs.
 */
class VehicleDetailsViewModel(
    val networkStateHolder: ConnectivityState,
    val analytics: AnalyticsEventLogger,
    val locationHolder: UserLocationHolder,
    val stationsRepository: StationRepository,
    val authErrorHandler: AuthErrorHandler,
    val schedulerProvider: SchedulerProvider,
    val pricingHelper: ProductCache,
    val systemRepository: SystemMetadataRepository,
    val tripRepository: TripRepository,
    val userRepository: UserSessionManager,
    val vehiclesRepository: StationRepository2,
    val featureTogglesRepository: FeatureToggleRepository,
    val currencyFormatter: CurrencyFormatter
) : ViewModel() {

    /**
     * Built once from the scheduler's context and used for every string this class produces,
     * including the error texts and price lines.
     */
    val resourcesProvider = ResourcesProvider(schedulerProvider.context)
    /**
     * Starts as null and feeds selectedVehicle through the observer registered in init.
     */
    val vehicleSource = MutableLiveData<Vehicle?>(null)
    /**
     * Starts as null and only drives stationLabel; the button and price logic never reads it.
     */
    val stationSource = MutableLiveData<Station?>(null)
    /** Where the vehicle was picked (a station, free-floating, a scanned code): how it is reserved or unlocked. */
    val vehicleSelection = MutableLiveData<VehicleSelectionSource?>(null)

    /**
     * Has no value until vehicleSource emits through the observer added in init; updateUiState and
     * updatePrices treat a missing value as no vehicle selected.
     */
    val selectedVehicle = MediatorLiveData<Vehicle>()
    /**
     * The ordinal of this value picks the texts and the enabled rule in updateUiState; NONE falls
     * into the else branches, so the primary action is disabled and the third VehicleButtonsState
     * flag is false.
     */
    val reservationState = MutableLiveData(ActionType.NONE)
    /**
     * A mapped LiveData only computes while something observes it, so its value can stay null
     * until buttonsState or pricesState is itself observed.
     */
    val selectedProduct: LiveData<Product?> = userRepository.userStateFlowShared.map(DefaultValues.productMapper)
    val activeReservation: LiveData<VehicleReservation?> = userRepository.userStateFlowShared.map(DefaultValues.reservationMapper)
    /**
     * When true, updateUiState skips every other input and emits VehicleButtonsState(true).
     */
    val isLoading = MutableLiveData(false)

    val stationLabel = stationSource.map(ViewModelCallback(this, 8))
    val vehicleLabel = selectedVehicle.map(ViewModelCallback(this, 9))

    val pricesState = MediatorLiveData<VehiclePricesState>(VehiclePricesState())
    val buttonsState = MediatorLiveData<VehicleButtonsState>(VehicleButtonsState())

    /**
     * One-shot channel for navigation and message events, so a delivered event is not replayed to
     * a new observer.
     */
    val navigationEvents = SingleLiveEvent<VehicleEvent>()

    /**
     * Only read in this class; while it is null, the reserved-by-user exception in updateUiState
     * can never apply.
     */
    var reservedVehicleId: String? = null

    /**
     * Both jobs are only cancelled in onCleared, and nothing in this class assigns them.
     */
    var reservationJob: Job? = null
    var unlockJob: Job? = null

    /**
     * Once a mediator is active, each addSource lambda runs on that source's current value, so
     * both states are recomputed as soon as the screen observes them, not only on later changes.
     */
    init {
        selectedVehicle.addSource(vehicleSource, ObserverWrapper(ViewModelCallback(this, 0), 15))

        // Prices depend only on the product and the vehicle, so only these two sources are
        // attached to pricesState.
        pricesState.addSource(selectedProduct) { updatePrices() }
        pricesState.addSource(selectedVehicle) { updatePrices() }

        buttonsState.addSource(selectedVehicle) { updateUiState() }
        buttonsState.addSource(reservationState) { updateUiState() }
        buttonsState.addSource(isLoading) { updateUiState() }
        buttonsState.addSource(activeReservation) { updateUiState() }
        buttonsState.addSource(selectedProduct) { updateUiState() }
    }

    /**
     * Cancels both jobs before detaching sources, so a request still in flight cannot finish by
     * firing events into a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()

        unlockJob?.cancel(null)
        reservationJob?.cancel(null)

        // Each removeSource call mirrors an addSource call in init and must be kept in step with
        // it when sources are added or removed.
        selectedVehicle.removeSource(vehicleSource)

        pricesState.removeSource(selectedProduct)
        pricesState.removeSource(selectedVehicle)

        buttonsState.removeSource(selectedVehicle)
        buttonsState.removeSource(reservationState)
        buttonsState.removeSource(isLoading)
        buttonsState.removeSource(activeReservation)
        buttonsState.removeSource(selectedProduct)
    }

    /**
     * Reserves with the given subscription. On success the reservation is stored first, then the
     * started event is fired, the vehicle selection is cleared and the finished event closes the
     * screen; any exception is shown as a reservation error and passed to the auth handler.
     */
    suspend fun reserveFreeFloatingVehicle(subscriptionId: String, vehicle: Vehicle) {
        try {
            val reservation = userRepository.api.reserveVehicle(vehicle.id, subscriptionId)
            userRepository.setActiveReservation(reservation)
            Timber.d("${reservation.reservationId}: Free-floating vehicle ${reservation.vehicle?.id} reserved.")
            navigationEvents.fire(VehicleReservationStartedEvent(reservation.reservationId))
            // Clearing the shared selection before VehicleFinishedEvent keeps the screen from
            // reopening on the same vehicle.
            vehiclesRepository.selectedVehicle.value = null
            navigationEvents.fire(VehicleFinishedEvent)
        } catch (e: Exception) {
            Timber.e(e, "Request to reserve free-floating vehicle (id=${vehicle.id}) by info failed.")
            // Resetting isLoading re-enables the buttons through updateUiState before the error
            // message is fired.
            isLoading.value = false
            showReservationError(e)
            authErrorHandler.handle(e)
        }
    }

    /**
     * Same flow as the free-floating reservation, except that the station id is only used for
     * logging; it still clears the vehicle selection, not the station selection.
     */
    suspend fun reserveVehicleAtStation(vehicle: Vehicle, subscriptionId: String, stationId: String) {
        try {
            val reservation = userRepository.api.reserveVehicle(vehicle.id, subscriptionId)
            userRepository.setActiveReservation(reservation)
            Timber.d("${reservation.reservationId}: Vehicle ${reservation.vehicle?.id} reserved at station $stationId.")
            navigationEvents.fire(VehicleReservationStartedEvent(reservation.reservationId))
            vehiclesRepository.selectedVehicle.value = null
            navigationEvents.fire(VehicleFinishedEvent)
        } catch (e: Exception) {
            Timber.e(e, "Request to reserve vehicle (id=${vehicle.id}) at station (id=$stationId) by info failed.")
            isLoading.value = false
            showReservationError(e)
            authErrorHandler.handle(e)
        }
    }

    /**
     * Starts a trip from the caller's location. Without a subscription id it only logs and
     * returns, which leaves isLoading unchanged and shows no message.
     */
    suspend fun unlockFreeFloatingVehicle(vehicle: Vehicle, location: UserLocation) {
        val subscriptionId = getSubscriptionId()
        if (subscriptionId == null) {
            Timber.w("Subscription id is missing, cannot unlock Vehicle#${vehicle.id}")
            return
        }
        try {
            val trip = tripRepository.api.startTrip(subscriptionId, vehicle.id, location)
            // The coordinate is only built for the log line and is null when the location yields
            // no point.
            val point = location.asPoint()
            val coord = if (point != null) Coord.fromPoint(point) else null
            Timber.d(
                "Trip#${trip.id} started with Vehicle#${trip.vehicle?.id} (public#${trip.vehicle?.number}) at location#$coord"
            )
            trip.logExpiryTime(vehicle.category)
            // The trip is saved before polling starts, and the events fire only after both steps
            // succeed.
            tripRepository.saveTrip(trip)
            startTripPolling(schedulerProvider.context, trip)
            navigationEvents.fire(VehicleUnlockStartedEvent)
            vehiclesRepository.selectedVehicle.value = null
            navigationEvents.fire(VehicleFinishedEvent)
        } catch (e: Exception) {
            Timber.e(e, "Request to unlock free-floating vehicle (id=${vehicle.id}) by info failed.")
            isLoading.value = false
            // Analytics is logged before the user-facing message, and describeUnlockError builds
            // that message from the exception plus the system, user and currency helpers.
            reportUnlockError(e)
            showMessage(
                ErrorMessages.describeUnlockError(
                    e, resourcesProvider, systemRepository, userRepository, currencyFormatter
                )
            )
            authErrorHandler.handle(e)
        }
    }

    /**
     * Station variant of the unlock flow: it takes the location from locationHolder rather than
     * from a parameter, fires the station-specific started event and clears the station selection
     * instead of the vehicle selection.
     */
    suspend fun unlockVehicleAtStation(stationId: String, vehicle: Vehicle) {
        val subscriptionId = getSubscriptionId()
        if (subscriptionId == null) {
            Timber.w("Subscription id is missing, cannot unlock Vehicle#${vehicle.id} at Station#$stationId")
            return
        }
        try {
            val trip = tripRepository.api.startTrip(subscriptionId, vehicle.id, locationHolder.currentLocation())
            Timber.d(
                "Trip#${trip.id} started with Vehicle#${trip.vehicle?.id} (public#${trip.vehicle?.number}) at station#${trip.startStationId}"
            )
            trip.logExpiryTime(vehicle.category)
            tripRepository.saveTrip(trip)
            startTripPolling(schedulerProvider.context, trip)
            navigationEvents.fire(VehicleUnlockStartedAtStationEvent(stationId))
            stationsRepository.selectedStation.value = null
            navigationEvents.fire(VehicleFinishedEvent)
        } catch (e: Exception) {
            Timber.e(e, "Request to unlock vehicle (id=${vehicle.id}) at station#$stationId by info failed.")
            isLoading.value = false
            reportUnlockError(e)
            showMessage(
                ErrorMessages.describeUnlockError(
                    e, resourcesProvider, systemRepository, userRepository, currencyFormatter
                )
            )
            authErrorHandler.handle(e)
        }
    }

    /**
     * Rebuilds the button state from isLoading, selectedVehicle, reservationState, selectedProduct
     * and activeReservation. For example, with ordinal 2, an available vehicle, a supported
     * category and no active reservation, the result is enabled with an empty message; if the
     * category is unsupported it is disabled, and the category message is shown.
     */
    fun updateUiState() {
        val state = if (isLoading.value ?: false) {
            VehicleButtonsState(true)
        } else {
            val vehicle = selectedVehicle.value
            if (vehicle == null) {
                VehicleButtonsState()
            } else {
                val actionType = reservationState.value ?: ActionType.NONE
                val product = selectedProduct.value
                // The product may be null here, and the answer from supportsCategory feeds both
                // the message and the enabled rule.
                val isCategoryIncluded = pricingHelper.supportsCategory(product, vehicle.category)

                // The actions are told apart by their position in ActionType
                val message = when (actionType.ordinal) {
                    // When the category is supported, ordinal 1 still carries the
                    // no-longer-available text, but it only appears when the button ends up
                    // disabled.
                    1 -> if (!isCategoryIncluded) {
                        resourcesProvider.getString(2132018419)
                    } else {
                        systemRepository.metadata.gestalt.form(
                                resourcesProvider,
                                Gestalt.TranslationId.PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE)
                    }
                    2 -> if (!isCategoryIncluded) resourcesProvider.getString(2132018419) else ""
                    else -> ""
                }

                val primaryText = when (actionType.ordinal) {
                    1 -> BindingValue(2132018405)
                    2 -> BindingValue(2132018272)
                    else -> BindingValue()
                }
                val secondaryText = when (actionType.ordinal) {
                    // Ordinals 1 and 2 share one secondary text, and every other ordinal, NONE
                    // included, uses the other one.
                    1, 2 -> BindingValue(2132017232)
                    else -> BindingValue(2132017425)
                }

                val hasReservation = activeReservation.value != null
                val enabled = when (actionType.ordinal) {
                    // Example: the vehicle is no longer available, but activeReservation's vehicle
                    // id equals reservedVehicleId, so the action stays enabled even though the
                    // first clause is false.
                    1 -> {
                        // A vehicle reserved by the user stays usable even when no longer available
                        val reservedByUser = hasReservation && reservedVehicleId != null &&
                                activeReservation.value?.vehicle?.id == reservedVehicleId
                        (vehicle.isAvailable && isCategoryIncluded) || reservedByUser
                    }
                    // Besides availability and category support, ordinal 2 also requires that the
                    // user holds no active reservation.
                    2 -> vehicle.isAvailable && isCategoryIncluded && !hasReservation
                    else -> false
                }

                // The sixth argument shows the message only when the action is disabled and there
                // is text to show.
                VehicleButtonsState(
                    false,
                    primaryText,
                    actionType != ActionType.NONE,
                    enabled,
                    secondaryText,
                    !enabled && message.isNotEmpty(),
                    BindingValue(text = message)
                )
            }
        }
        // Written unconditionally, so observers get a fresh state even when nothing changed.
        buttonsState.value = state
    }

    /**
     * Builds the price lines only when both a product and a vehicle exist and the product supports
     * the vehicle's category; in every other case it resets to an empty VehiclePricesState.
     */
    fun updatePrices() {
        val product = selectedProduct.value
        val vehicle = selectedVehicle.value
        if (product != null && vehicle != null && pricingHelper.supportsCategory(product, vehicle.category)) {
            val reservationPrices = pricingHelper.priceLines(
                resourcesProvider, product, vehicle.category,
                PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.RESERVATION
            )
            val tripPrices = pricingHelper.priceLines(
                resourcesProvider, product, vehicle.category,
                PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.TRIP
            )
            // Docking-fee lines are placed ahead of the trip lines only when the toggle is on and
            // the product defines a fee amount.
            val allTripPrices =
                if (featureTogglesRepository.isDockingFeeEnabled() && product.freeFloatingDockingFeeAmount != null) {
                    pricingHelper.dockingFeeLines(resourcesProvider, product.freeFloatingDockingFeeAmount) + tripPrices
                } else {
                    tripPrices
                }
            // The reservation section is flagged visible only when reservations are enabled and
            // lines exist, and the trip section whenever the combined list is non-empty.
            pricesState.setValue(
                VehiclePricesState(
                    featureTogglesRepository.isReservationEnabled() && reservationPrices.isNotEmpty(),
                    reservationPrices,
                    allTripPrices.isNotEmpty(),
                    allTripPrices
                )
            )
            return
        }
        pricesState.value = VehiclePricesState()
    }

    /**
     * Maps the exception type and its server error code to a message, and any type or code not
     * listed falls back to the generic technical-error string.
     */
    fun showReservationError(e: Exception) {
        val translationId = when (e) {
            is ReserveVehicleLimitError -> {
                when (e.errorCode) {
                    ServerErrorCode.ERR_USER_ALREADY_HAS_RESERVATION -> {
                        resourcesProvider.getString(R.string.error_message_already_active_reservation)
                    }
                    ServerErrorCode.ERR_RESERVATIONS_DAILY_LIMIT -> {
                        resourcesProvider.getString(R.string.error_message_reservations_daily_limit)
                    }
                    else -> {
                        // Unsupported server error, display a generic message
                        resourcesProvider.getString(R.string.footer_technical_error)
                    }
                }
            }
            is ReserveVehicleTimingError -> {
                when (e.errorCode) {
                    ServerErrorCode.ERR_RESERVATION_COOLOFF_PERIOD -> {
                        val cooloffTranslation = systemRepository.metadata.gestalt.translationIdToStringRes(
                                Gestalt.TranslationId.RESERVATION_COOLOFF_PERIOD)

                        // Only a positive remaining duration is formatted; at zero or below the
                        // translation receives an empty argument, and a warning is logged.
                        val remainingCooloff = DateTimeUtils.durationUntil(e.coolOffExpiresAt)
                        val formattedRemainingCooloff = if (remainingCooloff > 0L) {
                            DateTimeUtils.formatHoursAndMinutes(
                                resourcesProvider,
                                remainingCooloff,
                                separate = false
                            )
                        } else {
                            Timber.w("Negative remaining reservation cool-off: $remainingCooloff seconds")
                            ""
                        }

                        resourcesProvider.getString(cooloffTranslation, formattedRemainingCooloff)
                    }
                    else -> {
                        // Unsupported server error, display a generic message
                        resourcesProvider.getString(R.string.footer_technical_error)
                    }
                }
            }
            is ReserveVehiclePlatformError -> {
                when (e.errorCode) {
                    ServerErrorCode.ERR_NO_VEHICLES_AVAILABLE -> {
                        systemRepository.metadata.gestalt.form(
                                resourcesProvider,
                                Gestalt.TranslationId.PLATFORM_ERROR_NO_AVAILABLE_VEHICLES)
                    }
                    ServerErrorCode.ERR_VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION -> {
                        systemRepository.metadata.gestalt.form(
                                resourcesProvider,
                                Gestalt.TranslationId.PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE)
                    }
                    ServerErrorCode.ERR_UNRESPONSIVE_CONTROLLER -> {
                        resourcesProvider.getString(R.string.error_message_unresponsive_controller)
                    }
                    else -> {
                        // Unsupported server error, display a generic message
                        resourcesProvider.getString(R.string.footer_technical_error)
                    }
                }
            }
            else -> {
                resourcesProvider.getString(R.string.footer_technical_error)
            }
        }

        // Users for whom hasSuperpowers is true get the raw error details appended on a new line
        // after the translated text.
        val superpowersSuffix = if (userRepository.hasSuperpowers()) {
            "\nSuperpowers: ${
                if (e is UipPlatformError) e.toString() else ErrorMessages.describeThrowable(
                        e)
            }"
        } else ""
        showMessage(translationId + superpowersSuffix)
    }

    /**
     * Returns null when there is no user or the user has no subscription, and both unlock methods
     * stop early in that case.
     */
    fun getSubscriptionId(): String? {
        return userRepository.user?.subscription?.id
    }

    /**
     * Platform errors are logged with their server error code, and anything else is logged with a
     * fixed unknown-error label.
     */
    fun reportUnlockError(e: Exception) {
        if (e is UipPlatformError) {
            analytics.logAction("Unlock", e.serverErrorCode.toString())
        } else {
            analytics.logAction("Unlock", "Unlock error - Unknown error")
        }
    }

    /**
     * Wraps plain text in a VehicleMessageEvent so that the observer receives it once.
     */
    fun showMessage(message: String) {
        navigationEvents.fire(VehicleMessageEvent(BindingValue(text = message)))
    }

}
