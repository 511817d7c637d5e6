/*
 * Drives the trip history screen: summaryState switches between the trip list and a status
 * container with an icon and text, and tripsState holds the list rows. loadTrips, run from init
 * and from refresh, fetches the summary in a coroutine, empties tripsState and fetches page 1.
 * fetchPage appends the raw trips to items and the rows built from them to tripsState. buildItems
 * compares each trip with the one before it in items, across page boundaries, to place month
 * headers and date labels.
 */
package no.talrebex.jalritia.ui.triphistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.BindingValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.TripHistoryItem
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.ConfigRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import app.state.DateTimeUtils
import app.state.DistanceUtils
import triphistory.TripHistoryDataItem
import triphistory.TripHistoryHeaderItem
import triphistory.TripHistoryItem2
import triphistory.TripHistoryViewState
import triphistory.loadTripSummary
import app.vehicle.ui.DescriptionViewState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TripHistoryViewModel(
    // Services
    val networkStateHolder: ConnectivityState,
    val userRepository: UserSessionManager,
    val authErrorHandler: AuthErrorHandler,
    val authRepository: ConfigRepository,
    val tripRepository: TripRepository,
    schedulerProvider: SchedulerProvider
): ViewModel() {
    val resourcesProvider = ResourcesProvider(schedulerProvider.context)

    // Date formats
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val dayNameFormat = SimpleDateFormat("MMMM d", Locale.getDefault())
    val dayMonthFormat = SimpleDateFormat("d. MMMM", Locale.getDefault())
    val monthYearFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    // State
    var fetchJob: Job? = null
    val summaryState = MutableLiveData(TripHistoryViewState("-", "-", false, false, 0, BindingValue()))
    /**
     * Every trip fetched since the last refresh, in fetch order; buildItems reads earlier entries
     * to decide the headers for new ones.
     */
    val items = ArrayList<TripHistoryItem>()


    val tripsState = MutableLiveData<List<TripHistoryItem2>>(emptyList())

    /**
     * Stays -1 until a page has been accepted; until then, an empty result is treated as an empty
     * history rather than the end of the list.
     */
    var currentPage = -1

    fun showError() {
        summaryState.value = summaryState.value!!.copy(isTripsListVisible = false, isStatusContainerVisible = true, statusIconResId = R.drawable.vector_trip_history_error, statusText = BindingValue(R.string.deprecated_all_fetching_trips_error_message))
    }

    init {
        loadTrips()
    }

    suspend fun fetchPage(page: Int) {
        // Offline, this returns without touching the UI state; loadTrips shows the no-network
        // status in that case.
        if (!networkStateHolder.connected.get()) {
            Timber.d("No network. Cannot fetch page $page of trips history.")
            return
        }
        if (!authRepository.isLoggedIn()) {
            showError()
            Timber.w("User is not logged in to fetch page $page of trips history.")
            return
        }
        Timber.d("Trips history page $page requested...")
        try {
            val systemId = tripRepository.systemIdRepository.systemId
            val trips = tripRepository.remoteDataSource.fetchTripHistory(systemId, page)
            Timber.d("Fetched trips history page $page.")
            // An empty first response shows the empty-history status; an empty later page falls
            // through and appends nothing.
            if (currentPage == -1 && trips.isEmpty()) {
                summaryState.value = summaryState.value!!.copy(isTripsListVisible = false, isStatusContainerVisible = true, statusIconResId = R.drawable.vector_emty_trip_history, statusText = BindingValue(R.string.all_empty_trip_history_message))
                return
            }
            currentPage = page
            with(summaryState.value!!){
                if(!isTripsListVisible){
                    summaryState.value = copy(isTripsListVisible = true, isStatusContainerVisible = false)

                }
            }
            // Appends to the rows already shown, so fetching the same page twice would add its
            // trips twice, both here and in items.
            tripsState.value =  tripsState.value!! + buildItems(trips)
        } catch (e: Exception) {
            Timber.e(e, "Fetching trips history page $page failed.")
            // Only a failed first page replaces the list with the error status; failures on later
            // pages keep the rows already shown.
            if (page == 1) {
                showError()
            }
            authErrorHandler.reportError(e)
        }
    }

    fun buildItems(trips: List<TripHistoryItem>): ArrayList<TripHistoryItem2> {
        // Add the new trips to the list of already fetched ones
        var startIndex = items.size
        items.addAll(trips)
        val endIndex = items.size
        // Build the items from the fetched ones
        val newItems = ArrayList<TripHistoryItem2>()
        for (index in startIndex..endIndex) {
            if (index == endIndex) {
                break
            }
            val trip = items[index]
            // Check if we need to show the date on the UI
            val showDate: Boolean
            // The very first trip opens with a header and a date label.
            if (index == 0) {
                newItems.add(headerFor(trip))
                showDate = true
            } else {
                val previousTrip = items[index - 1]
                val dateFormat = DateTimeUtils.DATE_FORMAT
                // If either start time is missing, the two trips count as different days, so the
                // date is shown.
                val sameDay = previousTrip.startedAt != null && trip.startedAt != null
                        && dateFormat.format(previousTrip.startedAt) == dateFormat.format(trip.startedAt)
                showDate = !sameDay
                // Comparing with items[index - 1] gives the first trip of a new page a header only
                // when its headerId differs from the last trip of the previous page.
                if (previousTrip.headerId != trip.headerId) {
                    newItems.add(headerFor(trip))
                }
            }
            val startedAt = trip.startedAt ?: Date()
            val dateText = if (showDate) {
                val language = Locale.getDefault().language
                // Norwegian Bokmål, Swedish and Danish get day-first, lowercased text from "d.
                // MMMM"; other languages use "MMMM d", as in "March 5" in English.
                if (!language.equals("nb", ignoreCase = true) && !language.equals("sv", ignoreCase = true) && !language.equals("da", ignoreCase = true)) {
                    dayNameFormat.format(startedAt)
                } else {
                    dayMonthFormat.format(startedAt).lowercase(Locale.ROOT)
                }
            } else {
                ""
            }
            val distanceText = DistanceUtils.formatDistance(trip.distance ?: 0)
            // Row ids come from the trip id's hash, so the same trip keeps the same id across
            // refreshes.
            val itemId = trip.id.hashCode().toLong()
            val startTime = trip.startedAt?.let { timeFormat.format(it) } ?: "?"
            val endTime = trip.endedAt?.let { timeFormat.format(it) } ?: "?"
            // Weekday combined with the part of the day the trip started in
            val tripStart = trip.startedAt
            val timeOfDayText = if (tripStart == null) {
                ""
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = tripStart
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(tripStart)
                val capitalizedDayName = dayName.substring(0, 1).uppercase(Locale.ROOT) + dayName.substring(1)
                // Hour ranges pick the string: 6–9, 10–11, exactly 12, 13–17, 18–20 and 21–22,
                // while 23 and 0–5 share the last one; a Monday 14:30 start uses the 13–17 string
                // with "Monday".
                val textResId = when (calendar.get(Calendar.HOUR_OF_DAY)) {
                    in 6 until 10 -> 2132018353
                    in 10 until 12 -> 2132018355
                    12 -> 2132018357
                    in 13 until 18 -> 2132018351
                    in 18 until 21 -> 2132018352
                    in 21 until 23 -> 2132018354
                    else -> 2132018356
                }
                resourcesProvider.getString(arrayOf(capitalizedDayName), textResId)
            }
            // Empty position descriptions fall back to string resources, and a cancelled trip
            // always shows a fixed end text instead of its end description.
            val startDescription = trip.startPositionDescription.takeIf { it.isNotEmpty() }
                ?: resourcesProvider.getString(arrayOf(), 2132018388)
            val endDescription = if (trip.tripEndStatus == Trip.TripStatus.CANCELLED) {
                resourcesProvider.getString(arrayOf(), 2132017340)
            } else {
                trip.endPositionDescription.takeIf { it.isNotEmpty() }
                    ?: resourcesProvider.getString(arrayOf(), 2132018387)
            }
            val isEnded = trip.endedAt != null
            val durationText = DateTimeUtils.formatDuration(resourcesProvider, trip.durationInSeconds, true)
            val vehicleNumber = trip.vehicleNumber
            val vehicleName = trip.vehicleName
            // The vehicle name is marked for display only when it is non-blank and differs from
            // the number.
            val vehicleDescription = DescriptionViewState(
                trip.vehicleCategory.icon,
                vehicleNumber ?: "",
                vehicleName ?: "",
                vehicleName != null && !vehicleName.isBlank() && vehicleName != vehicleNumber,
                true
            )
            newItems.add(
                TripHistoryDataItem(
                    itemId,
                    trip.headerId,
                    showDate,
                    dateText,
                    startTime,
                    endTime,
                    timeOfDayText,
                    startDescription,
                    endDescription,
                    isEnded,
                    durationText,
                    vehicleDescription,
                    distanceText,
                    distanceText.length > 0
                )
            )
        }
        return newItems
    }


    fun headerFor(item: TripHistoryItem): TripHistoryHeaderItem {
        // Headers use the month and year of the trip's start, upper-cased, and fall back to the
        // current month when the start time is missing.
        val formattedSectionName = monthYearFormat.format(item.startedAt ?: Date()).uppercase(Locale.ROOT)
        return TripHistoryHeaderItem(item.headerId, formattedSectionName)

    }

    fun loadTrips() {
        // Load the trip summary
        if (!networkStateHolder.connected.get()) {
            // Offline, any summary job still running is cancelled, and the no-network status
            // replaces the list.
            fetchJob?.cancel()
            Timber.d("No network. Cannot fetch trips history summary.")
            summaryState.value = summaryState.value!!.copy( isTripsListVisible = false,  isStatusContainerVisible = true, statusIconResId = R.drawable.vector_trip_history_error, statusText = BindingValue(R.string.deprecated_all_message_all_no_network_toast))
        } else {
            fetchJob = viewModelScope.launch {
                val summary = tripRepository.remoteDataSource.fetchTripHistorySummary(tripRepository.systemIdRepository.systemId)
                // A blank total distance ends the job before the list is made visible; a null
                // summary does not stop it, since null == true is false.
                if(summary?.formattedTotalTripMeters?.isBlank() == true) return@launch
                summaryState.value = summaryState.value!!.copy(
                        isTripsListVisible = true, isStatusContainerVisible = false)
                // The rider's totals go into the summary counts.
                loadTripSummary()
            }
        }
        // Clear the list and load the first page
        tripsState.value = emptyList()
        // tripsState was emptied first, so page 1's rows start a fresh list. Page 1 is launched
        // even when offline; fetchPage then returns early and leaves the no-network status set
        // above.
        viewModelScope.launch {
            fetchPage(1)
        }
    }

    /** Pull to refresh: drops the trips fetched so far and loads the list again from page 1. */
    fun refresh() {
        // Order matters: with items cleared, buildItems restarts at index 0, so the first trip
        // gets a header again, and with currentPage at -1 an empty first page shows the
        // empty-history status.
        items.clear()
        currentPage = -1
        loadTrips()
    }

    override fun onCleared() {
        super.onCleared()
        fetchJob?.cancel()
    }
}
