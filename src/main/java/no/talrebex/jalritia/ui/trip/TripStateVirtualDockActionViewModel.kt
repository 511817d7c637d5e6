/*
 * Builds the virtual dock action page for the current trip. The first init reads the trip once and
 * sets the header (start station, vehicle name and number). It also sets the action button's text
 * and its enabled and visible flags from the trip status; with no trip it only fires noTripEvent.
 * An observer refreshes the start station whenever the repository's station list emits, and
 * onCleared removes it. The start and end station names are both mapped from the same startStation
 * value.
 */
package no.talrebex.jalritia.ui.trip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.Trip
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.getStationById
import app.state.SingleLiveEvent
import trip.TripStateFunctions

class TripStateVirtualDockActionViewModel(
    stationsRepository: StationRepository,
    schedulerProvider: SchedulerProvider,
    systemRepository: SystemMetadataRepository,
    tripRepository: TripRepository
): ViewModel() {
    val resources = ResourcesProvider(schedulerProvider.context)
    // Trip header
    private val startStation = MutableLiveData<Station?>(null)
    val startStationName = startStation.map(TripStateFunctions.startStationFunction)
    val endStationName = startStation.map(TripStateFunctions.endStationFunction)
    val vehicleName = MutableLiveData("")
    val vehicleNumber = MutableLiveData<String?>("")
    // Action button
    val actionText = MutableLiveData("")
    val actionEnabled = MutableLiveData(false)
    val actionVisible = MutableLiveData(false)
    // Errors
    val noTripEvent = SingleLiveEvent<Boolean>()
    // Sent once the action the button asked for has gone through; the screen then shows its state text.
    val functionCalledFromUIEvent = SingleLiveEvent<Unit>()

    init {
        tripRepository.currentTrip?.apply {
            startStation.value = stationsRepository.getStationById(startStationId)
            // Update the vehicle
            val rawVehicleName = vehicle?.name
            val rawVehicleNumber = vehicle?.number
            // Picks a (name, number) pair: no name with number "42" gives ("42", ""), neither
            // gives ("?", ""), a name equal to the number gives (number, ""), and otherwise both
            // are shown.
            val vehicleNameData = when {
                rawVehicleName.isNullOrEmpty() ->
                    (rawVehicleNumber ?: "?") to ""
                rawVehicleName == rawVehicleNumber ->
                    rawVehicleNumber.orEmpty() to ""
                else ->
                    rawVehicleName to rawVehicleNumber
            }
            vehicleName.value = vehicleNameData.first
            vehicleNumber.value = vehicleNameData.second
            // Update the state
            when (tripStatus) {
                // Statuses not listed here keep the defaults: empty text, with the button disabled
                // and hidden.
                Trip.TripStatus.ONGOING -> {
                    actionText.value = systemRepository.metadata.gestalt.form(resources, Gestalt.TranslationId.UNLOCK_VEHICLE_BY_HOLDING_THE_BUTTON)
                    actionEnabled.value = true
                    actionVisible.value = true
                }
                Trip.TripStatus.ONGOING_ALL_PAYMENT_METHODS_FAILED -> {
                    actionText.value = systemRepository.metadata.gestalt.form(resources, Gestalt.TranslationId.UNLOCK_VEHICLE_BY_HOLDING_THE_BUTTON)
                    actionEnabled.value = false
                    actionVisible.value = false
                }
                Trip.TripStatus.READY -> {
                    // For a ready trip, the unlock text is formatted with the trip's vehicle
                    // description as its argument.
                    actionText.value = resources.getString(arrayOf(vehicleDescription), systemRepository.metadata.gestalt.translationIdToStringRes(Gestalt.TranslationId.UNLOCK_PICKUP_NAMED_VEHICLE))
                    actionEnabled.value = false
                    actionVisible.value = false
                }
                Trip.TripStatus.COMPLETED -> {
                    // A completed trip's header shows no start station; the observer below re-sets
                    // the station only for trips that are not ended.
                    startStation.value = null
                    actionText.value = systemRepository.metadata.gestalt.form(resources, Gestalt.TranslationId.UNLOCK_VEHICLE_BY_HOLDING_THE_BUTTON)
                    actionEnabled.value = true
                    actionVisible.value = true
                }
                else -> {}
            }
        } ?: run { noTripEvent.value = true }
    }

    // The stations may still be loading as the page opens: the header names the start station once
    // they are there (an ended trip's header stays without one, as above).
    private val stations = stationsRepository.stations
    private val stationsObserver = Observer<List<Station>> {
        // Runs on each emission of the station list; observeForever also calls it at once if the
        // list already holds a value.
        tripRepository.currentTrip?.takeIf { !it.isEnded }?.let { startStation.value = stationsRepository.getStationById(it.startStationId) }
    }

    init {
        // This init must come after stations and stationsObserver, since Kotlin runs property
        // initializers and init blocks in source order.
        stations.observeForever(stationsObserver)
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so without this removal the repository's
        // LiveData would keep this view model referenced.
        stations.removeObserver(stationsObserver)
    }
}
