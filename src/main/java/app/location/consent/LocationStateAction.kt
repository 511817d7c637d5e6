package app.location.consent

import android.annotation.SuppressLint
import android.app.Application
import android.location.Criteria
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.awaitCancellation
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.ui.location.LocationViewModel

/**
 * While the permission is granted, location services are on and the map shows, the device's
 * location goes to the user location holder (the last known one first); a newer state cancels it.
 */
class LocationStateAction(private val locationViewModel: LocationViewModel) :
    suspend (Triple<LocationState, LocationServiceState, Boolean>) -> Unit {

    @SuppressLint("MissingPermission")
    override suspend fun invoke(state: Triple<LocationState, LocationServiceState, Boolean>) {
        val (permission, services, isMapVisible) = state
        if (permission != LocationState.GRANTED || services != LocationServiceState.ENABLED || !isMapVisible) return
        val manager = locationViewModel.getApplication<Application>().getSystemService(LocationManager::class.java)
        val provider = manager.getBestProvider(Criteria(), true) ?: return
        val holder = locationViewModel.userLocationHolder
        manager.getLastKnownLocation(provider)?.let { holder.locationState.value = UserLocation.from(it) }
        val listener = LocationListener { holder.locationState.value = UserLocation.from(it) }
        manager.requestLocationUpdates(provider, 5_000L, 10f, listener, Looper.getMainLooper())
        try {
            awaitCancellation()
        } finally {
            manager.removeUpdates(listener)
        }
    }
}
