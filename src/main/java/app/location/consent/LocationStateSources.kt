package app.location.consent

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import no.talrebex.jalritia.ui.location.LocationViewModel

/**
 * What following the rider's location rests on: the permission, the location services and whether
 * the map shows (LocationStateCollector follows it).
 */
val LocationViewModel.locationState: Flow<Triple<LocationState, LocationServiceState, Boolean>>
    get() = combine(
        locationPermissionGranted.asFlow().map { if (it) LocationState.GRANTED else LocationState.DENIED },
        locationServiceState,
        isMapVisible.asFlow(),
        LocationStateFactory
    )
