package app.map

import app.session.SystemMetadataRepository
import app.state.ConnectivityState
import app.state.UserLocationHolder
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.ui.map.MapViewModel
import no.talrebex.jalritia.ui.map.systemBoundary

// MapViewModelLambda's names for what the map view model and its holders have now.

fun MapViewModel.updateAlert(show: Boolean, alert: app.pricing.MapWarningType) = setAlert(show, alert)

fun MapViewModel.updateCurrentAlert() = showNextAlert()

val MapViewModel.networkState: ConnectivityState get() = networkStateHolder

val MapViewModel.routePoints get() = systemRepository.systemBoundary

val ConnectivityState.isOnline get() = connected

fun UserLocationHolder.currentLocation() = location

fun User.hasLowWalletBalance(systemRepository: SystemMetadataRepository) = hasLowWalletBalance(systemRepository.metadata)
