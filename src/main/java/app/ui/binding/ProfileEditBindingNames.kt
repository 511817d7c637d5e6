package app.ui.binding

import app.session.TripRepository
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel

/** The view model as ProfileEditBinding2 names it. */
val ProfileEditBinding.mViewModel: ProfileEditViewModel? get() = viewModel

/** The trip the rider is on, or null when not riding. */
val TripRepository.activeReservation: Trip? get() = currentTrip
