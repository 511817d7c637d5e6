package app.ui.binding

import no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel

/*
 * VehicleBottomSheetBinding2's names for the bound views (slots 1 to 3) and the view model of
 * VehicleBottomSheetBinding.
 */

val VehicleBottomSheetBinding.directionsText get() = subtitleText

val VehicleBottomSheetBinding.actionButton get() = primaryButton

val VehicleBottomSheetBinding.reserveButton get() = secondaryButton

val VehicleBottomSheetBinding.viewModel: VehicleBottomSheetViewModel?
    get() = mViewModel
