package app.session

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.stationlist.StationsListState
import androidx.lifecycle.map
import app.state.ConnectivityState
import app.state.UserLocationHolder
import com.mapbox.geojson.Point
import jalritia.api.JalritiaApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.Vehicle
import timber.log.Timber

/**
 * The system's stations, the one the user selected and how near the user is to each. The stations
 * are fetched again every REFRESH_INTERVAL_MS while the map observes them, until the map ends it
 * with endMarkerNodeSyncProcess.
 */
class StationRepository(
    private val networkStateHolder: ConnectivityState,
    private val userLocationHolder: UserLocationHolder,
    private val systemIdRepository: SystemIdRepository,
    private val userSessionManager: UserSessionManager,
    private val api: JalritiaApi
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var syncJob: Job? = null

    val stations: MutableLiveData<List<Station>> = object : MutableLiveData<List<Station>>(emptyList()) {
        override fun onActive() {
            startMarkerNodeSyncProcess()
        }
    }

    /** The stations list's filter as the map follows it (MapFragment's observer 19). */
    val mapFilter = MutableLiveData<StationsListState?>(null)

    /**
     * The stations on the map by id: with the filter's first option ("Stations with available
     * rides"), only those with a vehicle to take.
     */
    val stationsById: LiveData<Map<String, Station>> = MediatorLiveData<Map<String, Station>>().apply {
        val update = {
            val ridesOnly = mapFilter.value?.isUserRiding == true
            value = stations.value.orEmpty()
                .filter { !ridesOnly || it.availability.vehicleCategoriesAvailability.any { category -> category.availableCount > 0 } }
                .associateBy { it.remoteId }
        }
        addSource(stations) { update() }
        addSource(mapFilter) { update() }
    }

    /**
     * One polygon (a single ring) for each station's lock fence, for the map.
     */
    val stationPolygonPoints: LiveData<List<List<List<Point>>>> = stations.map { list ->
        list.filter { it.lockFence.isNotEmpty() }.map { station -> listOf(station.lockFence.map { it.asPoint() }) }
    }

    val mutableSelectedStationId = MutableLiveData<String?>(null)
    val selectedStationId: LiveData<String?> = mutableSelectedStationId

    /**
     * Follows the selected id through every refresh of the stations.
     */
    val selectedStation = MediatorLiveData<Station?>().apply {
        addSource(mutableSelectedStationId) { id -> value = id?.let { getStation(it) } }
        addSource(stations) { value = mutableSelectedStationId.value?.let { getStation(it) } }
    }

    /**
     * The stations the user selected, the latest first, each once.
     */
    val recentStations = MutableStateFlow<List<Station>>(emptyList())

    /**
     * How near the last known location is to each station, by station id; empty while the location
     * is unknown.
     */
    val stationProximities: LiveData<Map<String, StationProximity>> = MediatorLiveData<Map<String, StationProximity>>().apply {
        val update = { value = proximities(stations.value.orEmpty(), userLocationHolder.location) }
        addSource(stations) { update() }
        addSource(userLocationHolder.locationLiveData) { update() }
    }

    fun getStation(stationId: String): Station? = stations.value?.firstOrNull { it.remoteId == stationId }

    fun getStationById(stationId: String): Station? = getStation(stationId)

    /**
     * The station whose marker stands at point.
     */
    fun getStationAt(point: Point): Station? =
        stations.value?.firstOrNull { it.center.latitude == point.latitude() && it.center.longitude == point.longitude() }

    fun selectStation(stationId: String) {
        mutableSelectedStationId.value = stationId
        getStation(stationId)?.let { station ->
            recentStations.value = listOf(station) + recentStations.value.filter { it.remoteId != stationId }
        }
    }

    /**
     * Fetches the stations now.
     */
    suspend fun refreshStations() {
        stations.postValue(api.getDockGroups(systemIdRepository.systemId))
    }

    /** The vehicles docked at the station now. */
    suspend fun getVehiclesAtStation(stationId: String): List<Vehicle> = api.getDockGroupVehicles(stationId)

    fun endMarkerNodeSyncProcess() {
        syncJob?.cancel()
        syncJob = null
    }

    private fun startMarkerNodeSyncProcess() {
        if (syncJob?.isActive == true) return
        syncJob = scope.launch {
            while (isActive) {
                if (networkStateHolder.connected.get()) {
                    try {
                        refreshStations()
                    } catch (e: Exception) {
                        Timber.w(e, "Could not fetch stations")
                    }
                }
                delay(REFRESH_INTERVAL_MS)
            }
        }
    }

    private fun proximities(stations: List<Station>, location: UserLocation): Map<String, StationProximity> {
        if (location !is DefinedUserLocation) return emptyMap()
        val here = Coord(location.latitude, location.longitude)
        return stations.associate { station ->
            val distance = FloatArray(1)
            Location.distanceBetween(here.latitude, here.longitude, station.center.latitude, station.center.longitude, distance)
            station.remoteId to StationProximity(
                distance[0].toInt(),
                inside(here, station.requestFence),
                inside(here, station.lockFence)
            )
        }
    }

    /**
     * Whether coord lies inside the polygon fence (ray casting); never inside an empty fence.
     */
    private fun inside(coord: Coord, fence: List<Coord>): Boolean {
        var inside = false
        var j = fence.size - 1
        for (i in fence.indices) {
            val a = fence[i]
            val b = fence[j]
            if ((a.latitude > coord.latitude) != (b.latitude > coord.latitude) &&
                coord.longitude < (b.longitude - a.longitude) * (coord.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    companion object {
        const val REFRESH_INTERVAL_MS = 30_000L
    }
}
