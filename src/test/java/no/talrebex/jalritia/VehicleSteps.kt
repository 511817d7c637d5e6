package no.talrebex.jalritia

import android.view.View
import app.map.MapFragment
import app.vehicle.ui.VehicleDetailsFragment
import no.talrebex.jalritia.ui.main.MainActivity
import stationdetails.StationDetailsFragment

/*
 * The steps a rider takes on the main screen to reach a vehicle: the screen from the launcher, a
 * station's marker, a vehicle's row, and the vehicle's details over the map.
 */

/** Signs in a new rider of the stand-in's system, with a day pass bought and paid, as the app starts. */
fun StartApp.riderWithAPass(phone: String) {
    pickSystem("testby")
    StartApp.backend.addUser(phone, "testby")
    signIn(phone)
    inApp {
        StartApp.backend.markPaid(graph.jalritiaApiProvider.get().placeSubscriptionOrder("day-pass").orderId)
        app.userRepository.syncCurrentUser()
    }
    synced()
}

/** The platform's state (the system, its toggles, the stations, the rider) as the app syncs it on start. */
fun StartApp.synced() {
    inApp { app.synchroniser.sync() }
    await { graph.featureToggleRepositoryProvider.get().toggles.value }
}

/** The main screen the launcher opens for the signed-in rider, once its map shows the stations. */
fun StartApp.mainScreen(): Pair<MainActivity, MapFragment> {
    val activity = follow(launch()) as MainActivity
    val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
    val map = await {
        (navHost.childFragmentManager.fragments.firstOrNull() as? MapFragment)
            ?.takeIf { it.pointAnnotationManager?.annotations?.isNotEmpty() == true }
    }
    return activity to map
}

/** Taps the station's marker on the map; its details, once they list the vehicles docked there. */
fun StartApp.tapStation(map: MapFragment, stationId: String): StationDetailsFragment {
    val center = await { graph.stationRepositoryProvider.get().getStation(stationId) }.center.asPoint()
    val markers = map.pointAnnotationManager!!
    markers.clickListeners.single().onAnnotationClick(markers.annotations.first { it.point == center })
    return await {
        (map.childFragmentManager.findFragmentById(R.id.mapDetailsFragment) as? StationDetailsFragment)
            ?.takeIf { it.viewModel.vehicleItems.value?.isNotEmpty() == true && it.isOnScreen() }
    }
}

/** The map's card (card, the sheet's content) has slid away below its window, or is hidden. */
fun StartApp.cardClosed(card: View) = await {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    val at = IntArray(2).also { card.getLocationInWindow(it) }
    Unit.takeIf { !card.isShown || at[1] >= card.rootView.height }
}

/** The fragment's view lies whole within its window (a sheet has slid up to its full height). */
private fun androidx.fragment.app.Fragment.isOnScreen(): Boolean {
    val view = view ?: return false
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    return view.height > 0 && at[1] + view.height <= view.rootView.height
}

/** The vehicle's details the map (or the main screen) opened, once they show the vehicle; the root of their window. */
fun StartApp.vehicleDetails(map: MapFragment): Pair<VehicleDetailsFragment, View> {
    val details = await {
        listOf(map.childFragmentManager, map.requireActivity().supportFragmentManager)
            .firstNotNullOfOrNull { it.findFragmentByTag(VehicleDetailsFragment.TAG) as? VehicleDetailsFragment }
            ?.takeIf { it.viewModel.buttonsState.value?.primaryVisible == true }
    }
    return details to details.dialog!!.window!!.decorView
}

/** Saves what a window (a dialog's) shows as target/start/NAME.png and its visible texts as NAME.txt. */
fun StartApp.showWindow(root: View, name: String): List<String> {
    val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
    root.draw(android.graphics.Canvas(bitmap))
    val dir = java.io.File("target/start").apply { mkdirs() }
    java.io.File(dir, "$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    val texts = texts(root)
    java.io.File(dir, "$name.txt").writeText(texts.joinToString("\n") + "\n")
    return texts
}

/** Taps the free vehicle's marker on the map; the vehicle's card, once it shows the vehicle's number. */
fun StartApp.tapVehicle(map: MapFragment, vehicleId: String): app.vehicle.ui.VehicleBottomSheetFragment {
    val vehicle = await { map.mapViewModel.vehicles.value?.firstOrNull { it.id == vehicleId } }
    val at = vehicle.location!!.coordinate!!.asPoint()
    val markers = map.stationPointAnnotationManager!!
    markers.clickListeners.single().onAnnotationClick(await { markers.annotations.firstOrNull { it.point == at } })
    return await {
        (map.childFragmentManager.findFragmentById(R.id.mapDetailsFragment) as? app.vehicle.ui.VehicleBottomSheetFragment)
            ?.takeIf { it.isResumed && texts(it.requireView()).contains(vehicle.number) }
    }
}
