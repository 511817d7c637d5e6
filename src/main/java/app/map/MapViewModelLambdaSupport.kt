package app.map

import app.session.SystemMetadataRepository
import app.state.ConnectivityState
import app.state.UserLocationHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.Point
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.ui.map.MapViewModel

// MapViewModelLambda's names for what the map view model and its holders have now.

fun MapViewModel.updateAlert(show: Boolean, alert: app.pricing.MapWarningType) = setAlert(show, alert)

fun MapViewModel.updateCurrentAlert() = showNextAlert()

val MapViewModel.networkState: ConnectivityState get() = networkStateHolder

/**
 * The system's boundary as the metadata holds it now. Not systemBoundary: a map() of the metadata,
 * it has a value only while observed, and the location's check ran before the map observed it.
 */
val MapViewModel.routePoints: LiveData<List<Point>> get() = MutableLiveData(systemRepository.metadata.systemPolygon)

val ConnectivityState.isOnline get() = connected

fun UserLocationHolder.currentLocation() = location

fun User.hasLowWalletBalance(systemRepository: SystemMetadataRepository) = hasLowWalletBalance(systemRepository.metadata)
