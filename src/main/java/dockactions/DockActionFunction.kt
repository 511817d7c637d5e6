package dockactions

import app.session.TripPhysicalDockInfo
import app.trip.DockActionFlags
import app.trip.DockActionTexts
import app.trip.DockActionUiState
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.ui.trip.TripStatePhysicalDockActionViewModel
import style.DockActionStyle

/**
 * Builds the physical dock action screen from the trip's start dock; [id] names the screen (11 is
 * the physical dock). No trip gives no state.
 */
class DockActionFunction(
    val id: Int,
    val viewModel: TripStatePhysicalDockActionViewModel
) : (TripPhysicalDockInfo?) -> DockActionUiState? {

    override fun invoke(info: TripPhysicalDockInfo?): DockActionUiState? {
        if (info == null) return null
        with(viewModel) {
            val station = info.startStationId?.let { stationsRepository.getStationById(it) }
            val gestalt = systemRepository.metadata.gestalt
            // A known dock is named in the pick-up text; an unknown one ("?") gets the plain text.
            val subtitle = if (info.startDockNumber == Trip.UNKNOWN_DOCK_NUMBER) {
                gestalt.form(resources, Gestalt.TranslationId.UNLOCK_PICKUP_VEHICLE_FROM_DOCK)
            } else {
                resources.getString(arrayOf(info.startDockNumber), gestalt.translationIdToStringRes(Gestalt.TranslationId.UNLOCK_PICKUP_NAMED_VEHICLE))
            }
            val onDarkBgLogo = systemRepository.metadata.sponsor?.onDarkBgLogoResId ?: 0
            return DockActionUiState(
                DockActionTexts(station?.title, station?.subtitle),
                DockActionFlags(
                    titleVisible = true,
                    subtitle = subtitle,
                    detail = gestalt.form(resources, Gestalt.TranslationId.UNLOCK_GO_TO_DOCK_AND_PRESS_BUTTON),
                    // The button is for a vehicle that waits for the rider to confirm the unlock.
                    actionVisible = info.tripStatus == Trip.TripStatus.AWAITING_UNLOCK_INTERACTION
                ),
                DockActionStyle(onDarkBgLogo != 0, onDarkBgLogo)
            )
        }
    }
}
