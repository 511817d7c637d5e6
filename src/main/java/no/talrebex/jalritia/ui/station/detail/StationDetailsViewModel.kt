package no.talrebex.jalritia.ui.station.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.jalritia.state.SchedulerProvider
import app.session.FeatureToggleRepository
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.DistanceUtils
import app.state.UserLocationHolder
import app.station.StationDetailsViewModel2
import app.vehicle.ui.DescriptionViewState
import app.vehicle.ui.VehicleAction
import app.vehicle.ui.VehicleInfoViewState
import app.vehicle.ui.VehicleSelectionAction
import app.vehicle.ui.VehicleSelectionListItemUi
import no.talrebex.jalritia.model.Vehicle
import common.ProductCache
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.model.VehicleCategoryAvailability
import no.talrebex.jalritia.model.VehicleReservation
import no.talrebex.jalritia.R
import common.BindingValue
import stationdetails.PrimaryAction
import stationdetails.PrimaryActionButtonViewState
import stationdetails.LocationViewState
import stationdetails.StationDescriptionViewState
import stationdetails.StationDetailsObserver
import stationdetails.StationDetailsUpdater
import stationdetails.StationFillViewState
import stationdetails.VehiclesAtStationViewState

/**
 * The selected station's details: its description, the distance to it, what is available there
 * and the vehicles a user can pick. The update functions are the recomputes its observers run.
 */
class StationDetailsViewModel(
    val networkMonitor: ConnectivityState,
    val userLocationHolder: UserLocationHolder,
    val stationRepository: StationRepository,
    val schedulerProvider: SchedulerProvider,
    val productCache: ProductCache,
    val systemMetadataRepository: SystemMetadataRepository,
    val tripRepository: TripRepository,
    val userSessionManager: UserSessionManager,
    val currencyFormatter: CurrencyFormatter,
    val featureToggleRepository: FeatureToggleRepository,
    val sharedStationDetails: StationDetailsViewModel2
) : ViewModel() {

    val stationId: LiveData<String?> = stationRepository.selectedStationId
    val selectedStationId: LiveData<String?> get() = stationId
    val station: LiveData<Station?> = stationRepository.selectedStation
    val selectedVehicleCategory = MutableLiveData<VehicleCategory?>(null)
    val vehicleAvailability: LiveData<List<VehicleCategoryAvailability>> =
        station.map { it?.availability?.vehicleCategoriesAvailability.orEmpty() }
    val vehicleActionEvent = MutableLiveData<VehicleAction>()

    val descriptionState = MediatorLiveData<StationDescriptionViewState>()
    val locationState = MediatorLiveData<LocationViewState>()
    val stationFillState = MediatorLiveData<StationFillViewState>()
    val vehiclesAtStationState = MediatorLiveData(VehiclesAtStationViewState())

    /**
     * The vehicles docked at the station as rows to pick (VehicleSelectionAdapter): an available
     * vehicle unlocks while the rider is within the station's unlock bounds, and is reserved
     * otherwise.
     */
    val vehicleItems: LiveData<List<VehicleSelectionListItemUi>> = vehiclesAtStationState.map { state ->
        val atStation = stationId.value?.let { stationRepository.stationProximities.value?.get(it) }
            ?.isLastKnownLocationWithinUnlockBounds == true
        state.list.filterIsInstance<Vehicle>().map { vehicle ->
            val name = vehicle.name.orEmpty()
            VehicleSelectionListItemUi(
                vehicle.id,
                VehicleInfoViewState(
                    DescriptionViewState(vehicle.category.icon, vehicle.number.orEmpty(), name, name.isNotBlank() && name != vehicle.number, vehicle.isAvailable)
                ),
                when {
                    !vehicle.isAvailable -> VehicleSelectionAction.UNAVAILABLE
                    atStation -> VehicleSelectionAction.UNLOCK
                    else -> VehicleSelectionAction.RESERVE
                }
            )
        }
    }

    /** A station is selected, it is enabled and the network is up: the primary button can act. */
    val isStationUsable = MutableLiveData(false)
    /** The rider's open reservation at the selected station, if any. */
    val reservationAtStation = MutableLiveData<VehicleReservation?>(null)
    val isRiding = MutableLiveData(false)
    /**
     * The primary button follows, while it is observed, the station and the network (whether it can
     * act), the rider's reservation and whether the rider is on a trip (StationDetailsObserver).
     */
    val primaryActionButtonState = MediatorLiveData(PrimaryActionButtonViewState()).apply {
        addSource(station) { StationDetailsObserver(this@StationDetailsViewModel, 4)(it) }
        addSource(networkMonitor.connectedLiveData) { StationDetailsObserver(this@StationDetailsViewModel, 5)(it) }
        addSource(userSessionManager.userStateFlowShared) { StationDetailsObserver(this@StationDetailsViewModel, 13)(it) }
        addSource(stationId) { StationDetailsObserver(this@StationDetailsViewModel, 14)(it) }
        addSource(tripRepository.tripStatusData) { StationDetailsObserver(this@StationDetailsViewModel, 17)(it) }
    }

    /**
     * Each state recomputes from its sources through StationDetailsUpdater's selectors; selecting a
     * station is a refresh request (selector 13) that loads the vehicles docked there.
     */
    init {
        stationFillState.addSource(vehicleAvailability) { StationDetailsUpdater(this, 0)(it) }
        stationFillState.addSource(selectedVehicleCategory) { StationDetailsUpdater(this, 1)(it) }
        descriptionState.addSource(station) { StationDetailsUpdater(this, 2)(it) }
        descriptionState.addSource(stationId) { StationDetailsUpdater(this, 3)(it) }
        locationState.addSource(stationRepository.stationProximities) { updateLocationState(this) }
        locationState.addSource(stationId) { updateLocationState(this) }
        vehiclesAtStationState.addSource(networkMonitor.connectedLiveData) { StationDetailsUpdater(this, 4)(it) }
        vehiclesAtStationState.addSource(selectedVehicleCategory) { StationDetailsUpdater(this, 5)(it) }
        // The rows offer to unlock once the rider is within the station's unlock bounds, else to reserve.
        vehiclesAtStationState.addSource(stationRepository.stationProximities) { StationDetailsUpdater(this, 6)(it) }
        vehiclesAtStationState.addSource(stationId.map { it != null }) { StationDetailsUpdater(this, 13)(it) }
    }

    fun setSelectedVehicleCategory(category: VehicleCategory?) {
        selectedVehicleCategory.value = category
    }

    companion object {
        /** Reloads the stations; the selected station and its states follow from the new list. */
        @JvmStatic
        suspend fun loadStationDetails(model: StationDetailsViewModel) {
            model.stationRepository.refreshStations()
        }

        @JvmStatic
        fun onVehicleCategoryChanged(model: StationDetailsViewModel) {
            updateAvailabilityState(model)
            updateVehiclesAtStation(model)
        }

        @JvmStatic
        fun updateStationState(model: StationDetailsViewModel) {
            val station = model.station.value
            model.descriptionState.value = if (station != null) {
                StationDescriptionViewState(station.title, station.subtitle.isNotBlank(), station.subtitle)
            } else {
                StationDescriptionViewState("", false, "")
            }
        }

        /** Shows the distance to the station while the user's location is known. */
        @JvmStatic
        fun updateLocationState(model: StationDetailsViewModel) {
            val stationId = model.stationId.value
            val proximity = stationId?.let { model.stationRepository.stationProximities.value?.get(it) }
            val known = model.userLocationHolder.location is DefinedUserLocation && proximity != null
            model.locationState.value = LocationViewState(
                known,
                if (known) DistanceUtils.formatDistance(proximity!!.distanceFromLastKnownLocation) else ""
            )
        }

        /** The categories available at the station, or only the selected one. */
        @JvmStatic
        fun updateAvailabilityState(model: StationDetailsViewModel) {
            val category = model.selectedVehicleCategory.value
            val items = model.vehicleAvailability.value.orEmpty().filter { category == null || it.category == category }
            model.stationFillState.value = StationFillViewState(items.isNotEmpty(), items)
        }

        @JvmStatic
        fun updateStationChecks(model: StationDetailsViewModel) {
            val station = model.station.value
            model.isStationUsable.value = station != null && station.isEnabled() && model.networkMonitor.isConnected.get()
            updatePrimaryActionButton(model)
        }

        @JvmStatic
        fun updateReservationState(model: StationDetailsViewModel) {
            val reservation = model.userSessionManager.user?.vehicleReservation
            model.reservationAtStation.value =
                reservation?.takeIf { !it.isEnded() && it.stationId != null && it.stationId == model.stationId.value }
            updatePrimaryActionButton(model)
        }

        @JvmStatic
        fun updateTripState(model: StationDetailsViewModel) {
            model.isRiding.value = model.tripRepository.tripStatusData.value == true
            updatePrimaryActionButton(model)
        }

        /**
         * Riders not on a trip get the button at a usable station: unlocking their reservation
         * there, or else starting a trip when a vehicle is available.
         */
        @JvmStatic
        fun updatePrimaryActionButton(model: StationDetailsViewModel) {
            val available = model.station.value?.availability?.vehicleCategoriesAvailability.orEmpty().any { it.availableCount > 0 }
            val reserved = model.reservationAtStation.value != null
            model.primaryActionButtonState.value = if (model.isStationUsable.value != true || model.isRiding.value == true) {
                PrimaryActionButtonViewState()
            } else {
                PrimaryActionButtonViewState(
                    isVisible = true,
                    text = BindingValue(R.string.unlock_vehicle),
                    isEnabled = reserved || available,
                    action = if (reserved) PrimaryAction.UNLOCK_RESERVED else PrimaryAction.START_TRIP
                )
            }
        }

        @JvmStatic
        fun updateVehiclesAtStation(model: StationDetailsViewModel) {
            val current = model.vehiclesAtStationState.value ?: VehiclesAtStationViewState()
            model.vehiclesAtStationState.value = current.copy(
                isLabelVisible = current.list.isNotEmpty(),
                isListVisible = current.list.isNotEmpty(),
                isListEnabled = model.networkMonitor.isConnected.get()
            )
        }
    }
}
