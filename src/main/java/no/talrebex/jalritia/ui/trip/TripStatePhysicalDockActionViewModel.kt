/*
 * Exposes the trip screen's dock-action state: dockActionState is mapped from the trip
 * repository's vehicle data, so it is recomputed on every vehicle update, and dockActionEvent
 * delivers one-off signals to the screen.
 */
package no.talrebex.jalritia.ui.trip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import dockactions.DockActionFunction
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.state.SingleLiveEvent

class TripStatePhysicalDockActionViewModel(
    val stationsRepository: StationRepository,
    val schedulerProvider: SchedulerProvider,
    val systemRepository: SystemMetadataRepository,
    tripRepository: TripRepository
): ViewModel() {
    val resources = ResourcesProvider(schedulerProvider.context)
    val dockActionEvent = SingleLiveEvent<Unit>()
    @JvmField
    val dockActionState = tripRepository.vehicleData.map(DockActionFunction(11, this))
}
