package app.vehicle.ui

/**
 * The host of a vehicle list (StationDetailsFragment): the row click casts it back to reach the
 * station details view model.
 */
interface OnVehicleItemClickListener
