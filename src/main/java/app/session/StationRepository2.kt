package app.session

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.state.ConnectivityState
import jalritia.api.JalritiaApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.DamageType
import no.talrebex.jalritia.model.QrToVehicle
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.model.Vehicle
import timber.log.Timber

/**
 * The system's free-floating vehicles for the map and the vehicle the user selected there. The
 * vehicles are fetched again every REFRESH_INTERVAL_MS while the map observes them, until the map
 * ends it with endMarkerNodeSyncProcess.
 */
class StationRepository2(
    private val networkStateHolder: ConnectivityState,
    private val systemIdRepository: SystemIdRepository,
    private val api: JalritiaApi
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var syncJob: Job? = null

    val vehicles: MutableLiveData<List<Vehicle>?> = object : MutableLiveData<List<Vehicle>?>(null) {
        override fun onActive() {
            startMarkerNodeSyncProcess()
        }
    }

    val mutableSelectedVehicleId = MutableLiveData<String?>(null)
    val selectedVehicleId = mutableSelectedVehicleId

    /**
     * Follows the selected id through every refresh of the vehicles. Cleared (the vehicle reserved
     * or unlocked, or gone from the map), it ends the selection: the id goes too, and the map's card
     * closes.
     */
    val selectedVehicle = object : MediatorLiveData<Vehicle?>() {
        override fun setValue(value: Vehicle?) {
            super.setValue(value)
            if (value == null && mutableSelectedVehicleId.value != null) mutableSelectedVehicleId.value = null
        }
    }.apply {
        addSource(mutableSelectedVehicleId) { id -> value = id?.let { getVehicle(it) } }
        addSource(vehicles) { value = mutableSelectedVehicleId.value?.let { getVehicle(it) } }
    }

    fun getVehicle(vehicleId: String): Vehicle? = vehicles.value?.firstOrNull { it.id == vehicleId }

    fun selectVehicle(vehicleId: String) {
        mutableSelectedVehicleId.value = vehicleId
    }

    /** The code last scanned and the vehicle it named (FetchVehicleByQrJob's lookup). */
    var scannedVehicle: QrToVehicle? = null

    suspend fun getVehicleByQr(qrCode: String): Vehicle = api.getVehicleByQr(qrCode).also { scannedVehicle = QrToVehicle(qrCode, it) }

    /**
     * The vehicle a scanned QR code names: the one its lookup found, else looked up now.
     */
    suspend fun fetchVehicle(qrCode: String): Vehicle = scannedVehicle?.takeIf { it.qrCode == qrCode }?.vehicle ?: getVehicleByQr(qrCode)

    /**
     * The damage types a rider can report on the vehicle vehicleId.
     */
    suspend fun getDamageReportTypes(vehicleId: String): List<DamageType> = api.getDamageReportTypes(vehicleId)

    /**
     * Sends the rider's damage report on vehicleId (from tripId): the damage types picked and the
     * rider's comment; whether it was taken.
     */
    suspend fun reportDamage(vehicleId: String, tripId: TripId?, damageTypeIds: List<String>, comment: String?): Boolean =
        api.reportDamage(vehicleId, tripId, damageTypeIds, comment)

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
                        vehicles.postValue(api.getFreeFloatingVehicles(systemIdRepository.systemId))
                    } catch (e: Exception) {
                        Timber.w(e, "Could not fetch free-floating vehicles")
                    }
                }
                delay(REFRESH_INTERVAL_MS)
            }
        }
    }

    companion object {
        const val REFRESH_INTERVAL_MS = 30_000L
    }
}
