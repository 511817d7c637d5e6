/*
 * Routes map view model observer callbacks to refresh steps by switchId. Most ids ignore the
 * observed value and call a static refresh on the view model. Ids 18 to 21 read the value,
 * recompute warning flags through updateAlert, and then call updateCurrentAlert once the whole
 * batch is set.
 */
package app.map

import app.pricing.MapWarningType
import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.ui.map.MapViewModel

// Observer callbacks of the map view model; the observed value only triggers a refresh.
class MapViewModelLambda(
    val viewModel: MapViewModel,
    val switchId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when(switchId) {
            // Ids 0 to 17 discard arg, and runs of ids share one refresh; for example, 7 through
            // 11 all call updateVehicleActions.
            0 -> MapViewModel.updateMapControls(viewModel)
            1 -> MapViewModel.updateMapControls(viewModel)
            2 -> MapViewModel.updatePolygons(viewModel)
            3 -> MapViewModel.updatePolygons(viewModel)
            4 -> MapViewModel.updatePolygons(viewModel)
            5 -> MapViewModel.updateDetailsVisible(viewModel)
            6 -> MapViewModel.updateDetailsVisible(viewModel)
            7 -> MapViewModel.updateVehicleActions(viewModel)
            8 -> MapViewModel.updateVehicleActions(viewModel)
            9 -> MapViewModel.updateVehicleActions(viewModel)
            10 -> MapViewModel.updateVehicleActions(viewModel)
            11 -> MapViewModel.updateVehicleActions(viewModel)
            12 -> MapViewModel.updateMapMode(viewModel)
            13 -> MapViewModel.updateMapMode(viewModel)
            14 -> MapViewModel.updateDiagnostics(viewModel)
            15 -> MapViewModel.updateDiagnostics(viewModel)
            16 -> MapViewModel.updateDiagnostics(viewModel)
            17 -> MapViewModel.updateDiagnostics(viewModel)
            18 -> {
                // A null user leaves every account alert as it was, and updateCurrentAlert is not
                // called.
                val user = arg as User?
                with(viewModel) {
                    if (user != null) {
                        updateAlert(user.isBlocked, MapWarningType.USER_ACCOUNT_SUSPENDED)
                        // The condition is negated, so the alert is raised when the user has no
                        // subscription.
                        updateAlert(!user.hasSubscription(), MapWarningType.USER_HAS_MISSING_SUBSCRIPTION)
                        updateAlert(user.hasToAddPaymentMethod(), MapWarningType.USER_HAS_TO_ADD_PAYMENT_METHOD)
                        updateAlert(user.hasToUpdateExpiredPaymentMethod(), MapWarningType.USER_HAS_EXPIRED_PAYMENT_METHOD)
                        updateAlert(user.hasUnpaidOrders, MapWarningType.USER_HAS_UNPAID_ORDERS)
                        updateAlert(user.hasUnpaidInvoices, MapWarningType.USER_HAS_UNPAID_INVOICES)
                        // Unlike the other checks, the low wallet test needs systemRepository
                        // passed in.
                        updateAlert(user.hasLowWalletBalance(systemRepository), MapWarningType.USER_HAS_WALLET_LOW_BALANCE)
                        // Called after all account flags are set, so it sees the whole batch.
                        updateCurrentAlert()
                    }
                }
            }
            19 -> {
                val metadata = arg as SystemMetadata?
                if (metadata != null) {
                    // The online flag is read at this point and passed to isOpenNow, the same
                    // input that id 20 receives as its observed value.
                    val isOnline = viewModel.networkState.isOnline.get()
                    with(viewModel) {
                        updateAlert(!systemRepository.isOpenNow(isOnline), MapWarningType.OUTSIDE_OPENING_HOURS)
                        updateAlert(!metadata.inSeason, MapWarningType.OUTSIDE_SEASON)
                        // Bounds here are tested against the metadata polygon and the location
                        // holder's current location, whereas id 21 uses the observed location.
                        updateAlert(
                            MapViewModel.isOutsideSystemBounds(locationHolder.currentLocation(), metadata.systemPolygon),
                            MapWarningType.OUTSIDE_SYSTEM_BOUNDS
                        )
                        updateCurrentAlert()
                    }
                }
                // Makes the branch value Unit whether or not the metadata was null.
                Unit
            }
            20 -> {
                with(viewModel) {
                    // arg is cast to a non-null Boolean, so a null value throws here.
                    updateAlert(!systemRepository.isOpenNow((arg as Boolean)), MapWarningType.OUTSIDE_OPENING_HOURS)
                    updateCurrentAlert()
                }
            }
            21 -> {
                // The cast is non-null, so a null location throws before any alert changes.
                val location = arg as UserLocation
                with(viewModel) {
                    // Uses routePoints, which reads the metadata polygon; when routePoints.value
                    // gives null, an empty list is checked instead.
                    updateAlert(
                        MapViewModel.isOutsideSystemBounds(location, this.routePoints.value ?: emptyList()),
                        MapWarningType.OUTSIDE_SYSTEM_BOUNDS
                    )
                    updateCurrentAlert()
                }
            }
            // Ids 22 to 26 refresh station markers, while 27, 28 and any id not matched above,
            // including negative ones, refresh vehicle markers.
            22 -> MapViewModel.updateStationMarkers(viewModel)
            23 -> MapViewModel.updateStationMarkers(viewModel)
            24 -> MapViewModel.updateStationMarkers(viewModel)
            25 -> MapViewModel.updateStationMarkers(viewModel)
            26 -> MapViewModel.updateStationMarkers(viewModel)
            27 -> MapViewModel.updateVehicleMarkers(viewModel)
            28 -> MapViewModel.updateVehicleMarkers(viewModel)
            else -> MapViewModel.updateVehicleMarkers(viewModel)
        }
    }
}
