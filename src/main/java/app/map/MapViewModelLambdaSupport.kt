package app.map

import app.session.SystemMetadataRepository
import app.state.ConnectivityState
import app.state.UserLocationHolder
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.ui.map.MapViewModel

// MapViewModelLambda's names for what the map view model and its holders have now.

fun MapViewModel.updateAlert(show: Boolean, alert: app.pricing.MapWarningType) = setAlert(show, alert)

fun MapViewModel.updateCurrentAlert() = showNextAlert()

val MapViewModel.networkState: ConnectivityState get() = networkStateHolder

/** The view model's own boundary LiveData (built once; the map's boundary line observes it). */
val MapViewModel.routePoints get() = systemBoundary

val ConnectivityState.isOnline get() = connected

fun UserLocationHolder.currentLocation() = location

fun User.hasLowWalletBalance(systemRepository: SystemMetadataRepository) = hasLowWalletBalance(systemRepository.metadata)
