/*
 * Derives the vehicle bottom sheet's display state from shared LiveData held by repositories. Each
 * MediatorLiveData output (sheet state, reservation state, vehicle info and distance text)
 * registers its inputs in init. Whenever any one input emits, the output rebuilds its whole value
 * from the current values of all its inputs, so the order of emissions does not matter. Each
 * update method reads its inputs through the model argument and writes exactly one output.
 * onCleared clears the disposables and detaches every source that init registered. The
 * SingleLiveEvent fields are exposed for one-shot UI events and are not set anywhere in this
 * class.
 */
package no.talrebex.jalritia.ui.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import disposal.DisposableContainer
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.station.HomeViewModel
import app.station.PreServiceCheck
import app.station.PreServiceCheckStatus
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.SingleLiveEvent
import app.state.UserLocationHolder
import state.distanceBetween
import app.state.DistanceUtils.formatDistance
import app.session.FeatureToggleRepository
import app.session.StationRepository2
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import common.BindingValue
import text.TextStyle
import app.vehicle.ui.BottomSheetAction
import app.vehicle.ui.BottomSheetState
import app.vehicle.ui.ReservationState
import app.vehicle.ui.SheetStep
import app.vehicle.ui.VehicleAction
import no.talrebex.jalritia.model.MapUriData
import app.vehicle.ui.VehicleInfoViewState
import app.vehicle.ui.toVehicleInfoViewState
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.ServerFeatureToggles
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.Vehicle

/**
 * Of preServiceCheckerUseCase, only its result LiveData is read, once, during construction.
 */
class VehicleBottomSheetViewModel(
    networkStateHolder: ConnectivityState,
    locationHolder: UserLocationHolder,
    vehiclesRepository: StationRepository2,
    systemRepository: SystemMetadataRepository,
    featureTogglesRepository: FeatureToggleRepository,
    userRepository: UserSessionManager,
    preServiceCheckerUseCase: HomeViewModel,
    currencyFormatter: CurrencyFormatter,
    schedulerProvider: SchedulerProvider
) : ViewModel() {
    /**
     * Kept as fields because updateBottomSheetState reads them through its model argument when the
     * wallet and subscription statuses need metadata and currency formatting.
     */
    private val systemRepository = systemRepository
    private val currencyFormatter = currencyFormatter
    /**
     * Built from the scheduler provider's context and used both for vehicle info text and for the
     * translated missing-subscription text.
     */
    private val resourcesProvider = ResourcesProvider(schedulerProvider.context)

    /**
     * Starts as true, so the sheet shows the get-started action until something outside this class
     * sets it to false.
     */
    val isOnboarding = MutableLiveData(true)

    val isProcessing = MutableLiveData(false)

    /**
     * These fields hold whatever objects the repository and holder properties returned at
     * construction, so a change made through one of them is seen by every other holder of that
     * object.
     */
    val featureToggles: MutableLiveData<ServerFeatureToggles?> = featureTogglesRepository.toggles

    val vehicles: MutableLiveData<List<Vehicle>?> = vehiclesRepository.vehicles

    val selectedVehicle: MediatorLiveData<Vehicle?> = vehiclesRepository.selectedVehicle

    /**
     * A null user maps to false. distinctUntilChanged drops repeated values, so the reservation
     * state is not rebuilt when the blocked flag has not changed.
     */
    val isUserBlocked = userRepository.userStateFlowShared
        .map { user -> user?.isSuspended == true }
        .distinctUntilChanged()

    val userLocation: LiveData<UserLocation?> = locationHolder.locationLiveData

    val isOnline: LiveData<Boolean> = networkStateHolder.connectedLiveData

    val preServiceCheck: MediatorLiveData<PreServiceCheck?> = preServiceCheckerUseCase.result

    /**
     * The empty view state is also what the sheet falls back to when no vehicle is selected.
     */
    val vehicleInfo = MediatorLiveData(VehicleInfoViewState())

    val distanceText = MediatorLiveData("")

    val bottomSheetState = MediatorLiveData(BottomSheetState())

    /**
     * This starting value matches the fallback that updateReservationState uses when the
     * pre-service check is missing or undefined.
     */
    val reservationState = MediatorLiveData(ReservationState(canReserve = false, loading = false))

    val subscriptionEvent = SingleLiveEvent<VehicleAction>()
    val loginEvent = SingleLiveEvent<SheetStep>()
    val qrScanEvent = SingleLiveEvent<MapUriData>()
    val reservationEvent = SingleLiveEvent<String>()

    val disposables = DisposableContainer(0)

    /** The sources removeSources detaches: each recomputes the derived state it feeds. */
    init {
        bottomSheetState.run {
            listOf(isOnboarding, preServiceCheck, featureToggles, isOnline, isProcessing)
                .forEach { source -> addSource(source) { updateBottomSheetState(this@VehicleBottomSheetViewModel) } }
        }
        reservationState.run {
            listOf(preServiceCheck, featureToggles, isUserBlocked, isOnline, isProcessing)
                .forEach { source -> addSource(source) { updateReservationState(this@VehicleBottomSheetViewModel) } }
        }
        // Maps the selected vehicle to its view state; a null vehicle resets the view to the empty
        // state.
        vehicleInfo.addSource(selectedVehicle) { vehicle ->
            vehicleInfo.value = vehicle?.toVehicleInfoViewState(resourcesProvider) ?: VehicleInfoViewState()
        }
        distanceText.run {
            listOf(userLocation, selectedVehicle)
                .forEach { source -> addSource(source) { updateDistance(this@VehicleBottomSheetViewModel) } }
        }
    }

    /**
     * Updates [distanceText] with the formatted distance between the user and the selected vehicle,
     * or an empty text when either position is unknown.
     */
    fun updateDistance(model: VehicleBottomSheetViewModel) {
        // The distance is recomputed from scratch each time, whether the user location or the
        // selected vehicle changes.
        val userLocation = model.userLocation.value?.asPoint()
        val stationCoord = model.selectedVehicle.value?.location?.coordinate

        // Both positions must be known. If either the location or the vehicle's coordinate is
        // null, the text becomes the empty string, not a zero distance.
        val distance = if (userLocation != null && stationCoord != null) {
            formatDistance(
                distanceBetween(userLocation, stationCoord.asPoint())
            )
        } else {
            ""
        }

        model.distanceText.value = distance
    }

    /**
     * The branch order matters. Onboarding wins even when the check or the toggles have not loaded
     * yet, and a null onboarding value counts as onboarding. After that, a missing check or
     * missing toggles hide the sheet. Only then is the status examined.
     */
    fun updateBottomSheetState(model: VehicleBottomSheetViewModel) {
        val isOnboarding = model.isOnboarding.value ?: true
        val preServiceCheck = model.preServiceCheck.value
        val featureToggles = model.featureToggles.value

        val bottomSheetState = when {
            isOnboarding -> {
                BottomSheetState(
                    isVisible = true,
                    actionButtonId = BottomSheetAction.GET_STARTED,
                    actionButtonText = BindingValue(2132017415),
                    skipReserveShowing = true
                )
            }
            // Either input still being null means the sheet has not got enough data, so it is
            // hidden instead of guessing a status.
            preServiceCheck == null || featureToggles == null -> {
                undefinedBottomSheetState()
            }
            else -> {
                // Only the statuses listed here get a visible sheet; any other status hides it.
                when (preServiceCheck.status) {
                    // Each blocking status shows a visible sheet with an action that resolves it,
                    // a bold HTML status line, and skipReserveShowing set to true.
                    PreServiceCheckStatus.USER_HAS_MISSING_PAYMENT_CARD -> {
                        BottomSheetState(
                            isVisible = true,
                            actionButtonId = BottomSheetAction.ADD_PAYMENT_CARD,
                            actionButtonText = BindingValue(2132017182),
                            skipReserveShowing = true,
                            statusHtmlShowing = true,
                            statusText = BindingValue(2132018142),
                            statusStyle = TextStyle.BOLD
                        )
                    }
                    PreServiceCheckStatus.USER_HAS_EXPIRED_PAYMENT_CARD -> {
                        BottomSheetState(
                            isVisible = true,
                            actionButtonId = BottomSheetAction.ADD_PAYMENT_CARD,
                            actionButtonText = BindingValue(2132018415),
                            skipReserveShowing = true,
                            statusHtmlShowing = true,
                            statusText = BindingValue(2132018408),
                            statusStyle = TextStyle.BOLD
                        )
                    }
                    PreServiceCheckStatus.USER_ACCOUNT_IS_SUSPENDED -> {
                        BottomSheetState(
                            isVisible = true,
                            actionButtonId = BottomSheetAction.RESOLVE_SUSPENDED_ACCOUNT,
                            actionButtonText = BindingValue(2132018273),
                            skipReserveShowing = true,
                            statusHtmlShowing = true,
                            statusText = BindingValue(2132018221),
                            statusStyle = TextStyle.BOLD
                        )
                    }
                    PreServiceCheckStatus.USER_HAS_UNPAID_INVOICES -> {
                        BottomSheetState(
                            isVisible = true,
                            actionButtonId = BottomSheetAction.RESOLVE_UNPAID_INVOICES,
                            actionButtonText = BindingValue(2132018273),
                            skipReserveShowing = true,
                            statusHtmlShowing = true,
                            statusText = BindingValue(2132018413),
                            statusStyle = TextStyle.BOLD
                        )
                    }
                    PreServiceCheckStatus.USER_HAS_UNPAID_ORDERS -> {
                        BottomSheetState(
                            isVisible = true,
                            actionButtonId = BottomSheetAction.RESOLVE_UNPAID_ORDERS,
                            actionButtonText = BindingValue(2132018273),
                            skipReserveShowing = true,
                            statusHtmlShowing = true,
                            statusText = BindingValue(2132018414),
                            statusStyle = TextStyle.BOLD
                        )
                    }
                    PreServiceCheckStatus.USER_HAS_LOW_WALLET_BALANCE -> {
                        // The threshold comes from system metadata and is formatted by the
                        // currency formatter. The formatted string is passed as the format
                        // argument of the status text. This is the only blocking status shown in
                        // normal rather than bold style.
                        val walletMinBalanceThreshold = model.systemRepository.metadata.walletMinBalance
                        val minBalanceString = model.currencyFormatter.format(walletMinBalanceThreshold)
                        BottomSheetState(
                            isVisible = true,
                            actionButtonId = BottomSheetAction.TOP_UP_WALLET,
                            actionButtonText = BindingValue(2132018442),
                            skipReserveShowing = true,
                            statusHtmlShowing = true,
                            statusText = BindingValue(2132018436, arrayOf(minBalanceString)),
                            statusStyle = TextStyle.NORMAL
                        )
                    }
                    PreServiceCheckStatus.USER_HAS_MISSING_SUBSCRIPTION -> {
                        // This status text comes from the metadata's translation table rather than
                        // from a resource ID, and is passed in as HTML text.
                        val missingSubscriptionToUnlockVehicle = model.systemRepository.metadata.gestalt
                            .form(
                                model.resourcesProvider,
                                Gestalt.TranslationId.MISSING_SUBSCRIPTION_TO_UNLOCK_VEHICLE
                            )
                        BottomSheetState(
                            isVisible = true,
                            actionButtonId = BottomSheetAction.BUY_SUBSCRIPTION,
                            actionButtonText = BindingValue(2132017223),
                            skipReserveShowing = true,
                            statusHtmlShowing = true,
                            statusText = BindingValue(htmlText = missingSubscriptionToUnlockVehicle),
                            statusStyle = TextStyle.BOLD
                        )
                    }
                    PreServiceCheckStatus.OK -> {
                        // A passing check shows the scan-QR action only when forced QR scanning is
                        // on and standalone scanning is off; any other combination hides the
                        // sheet.
                        if (featureToggles.forceQrCodeScanToUnlockEnabled &&
                            !featureToggles.standaloneQrCodeScanEnabled
                        ) {
                            // A missing processing or online value counts as false. For example,
                            // online true and processing false give skipReserveShowing true; while
                            // offline it is false.
                            val isProcessing = model.isProcessing.value ?: false
                            val isOnline = model.isOnline.value ?: false
                            val skipReserveShowing = isOnline && !isProcessing

                            BottomSheetState(
                                isVisible = true,
                                actionButtonId = BottomSheetAction.SCAN_QR,
                                actionButtonText = BindingValue(2132018286),
                                skipReserveShowing = skipReserveShowing
                            )
                        } else {
                            undefinedBottomSheetState()
                        }
                    }
                    else -> undefinedBottomSheetState()
                }
            }
        }

        model.bottomSheetState.value = bottomSheetState
    }

    /**
     * Reservation is considered only for a non-null check whose isDefined is true; otherwise both
     * flags stay false.
     */
    fun updateReservationState(model: VehicleBottomSheetViewModel) {
        val preServiceCheck = model.preServiceCheck.value
        val reservationState = if (preServiceCheck != null && preServiceCheck.isDefined) {
            // Each missing input falls back to false, so a toggle that has not loaded yet disables
            // reservation.
            val vehicleReservationEnabled = model.featureToggles.value?.vehicleReservationEnabled ?: false
            val isUserBlocked = model.isUserBlocked.value ?: false
            val isOnline = model.isOnline.value ?: false
            val isProcessing = model.isProcessing.value ?: false
            // All three conditions must hold. For example, with reservation enabled and status OK
            // but a blocked user, canReserve is false.
            ReservationState(
                canReserve = vehicleReservationEnabled && preServiceCheck.status == PreServiceCheckStatus.OK && !isUserBlocked,
                loading = isOnline && !isProcessing,
            )
        } else {
            ReservationState(canReserve = false, loading = false)
        }

        model.reservationState.value = reservationState
    }

    /**
     * Shared hidden state, used for missing inputs, for an OK status without forced QR scanning,
     * and for any status not listed above.
     */
    private fun undefinedBottomSheetState() = BottomSheetState(
        isVisible = false,
        actionButtonId = BottomSheetAction.UNDEFINED,
        skipReserveShowing = false
    )

    /**
     * Runs once when the ViewModel is destroyed. The repository LiveData objects can outlive it,
     * so the mediators detach from them here.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()

        removeSources()
    }

    /**
     * Must list the same sources that init added to each mediator; a source left out here stays
     * attached to that mediator.
     */
    private fun removeSources() {
        vehicleInfo.run {
            removeSource(selectedVehicle)
        }
        // let passes isOnboarding in as it; the other sources are named directly.
        isOnboarding.let {
            bottomSheetState.run {
                removeSource(it)
                removeSource(preServiceCheck)
                removeSource(featureToggles)
                removeSource(isOnline)
                removeSource(isProcessing)
            }
        }
        reservationState.run {
            removeSource(preServiceCheck)
            removeSource(featureToggles)
            removeSource(isUserBlocked)
            removeSource(isOnline)
            removeSource(isProcessing)
        }
        distanceText.run {
            removeSource(userLocation)
            removeSource(selectedVehicle)
        }
    }
}
