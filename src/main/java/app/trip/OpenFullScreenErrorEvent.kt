package app.trip

import app.error.BindingValue

/**
 * Screen event that carries the binding value for a full-screen error.
 */
data class OpenFullScreenErrorEvent(val info: BindingValue) : TripScreenEvent()
