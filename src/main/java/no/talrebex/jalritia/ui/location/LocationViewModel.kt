package no.talrebex.jalritia.ui.location

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.location.consent.LocationStateCollector
import kotlinx.coroutines.launch
import app.location.consent.LocationServiceState
import app.session.UserSessionManager
import app.state.UserLocationHolder
import app.state.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import no.talrebex.jalritia.model.UserLocation

/**
 * The user's location for the map and the consent screens: whether the permission is granted,
 * whether location services are on, and the requests the consent screen makes.
 */
class LocationViewModel(
    application: Application,
    val userLocationHolder: UserLocationHolder,
    val userSessionManager: UserSessionManager
) : AndroidViewModel(application) {

    val locationServiceState = MutableStateFlow(
        if (LocationManagerCompat.isLocationEnabled(application.getSystemService(LocationManager::class.java)))
            LocationServiceState.ENABLED else LocationServiceState.DISABLED
    )
    val isMapVisible = MutableLiveData(false)
    val locationPermissionGranted = MutableLiveData<Boolean>()
    val userLocation: LiveData<UserLocation> = userLocationHolder.locationLiveData as LiveData<UserLocation>
    val launchAppSettingsEvent = MutableLiveData<Unit>()

    /** Precise or approximate location, and whether the request comes from the preview. */
    val locationPermissionRequest = MutableLiveData<Pair<Boolean, Boolean>>()

    fun checkLocationPermission() {
        val context = getApplication<Application>()
        locationPermissionGranted.value = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /** The my-location button's asks for the permission. */
    val permissionRequests = MutableLiveData<Unit>()

    /** Whether the system wants the reason for the permission told before it is asked again. */
    var showRationale = false

    /** The rider's location for the map's camera to go to, each time my location is tapped. */
    val myLocationRequests = SingleLiveEvent<UserLocation>()

    /**
     * The my-location button: true when the map can act on the rider's location now (with location
     * services off it says so; else the camera goes to the rider), false when the permission must
     * be asked first.
     */
    fun checkLocationAccess(showRationale: Boolean, locationEnabled: Boolean): Boolean {
        this.showRationale = showRationale
        checkLocationPermission()
        if (locationPermissionGranted.value != true) return false
        if (!locationEnabled) locationServiceState.value = LocationServiceState.DISABLED
        else myLocationRequests.value = userLocationHolder.location
        return true
    }

    fun requestLocationPermissions(precise: Boolean, inPreview: Boolean) {
        locationPermissionRequest.value = precise to inPreview
    }

    /** Follows the device's location while the map shows and the rider allows it. */
    init {
        viewModelScope.launch(block = LocationStateCollector(this))
    }
}
