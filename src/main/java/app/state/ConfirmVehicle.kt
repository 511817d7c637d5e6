package app.state

import app.selection.SelectionState

/** The rider has a vehicle's QR code ([vehicle]) and is to confirm unlocking it. */
data class ConfirmVehicle(val vehicle: String) : SelectionState()
