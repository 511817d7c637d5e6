/*
 * Trip screen event carrying fee info for a free-floating fee warning.
 */
package app.trip

data class ShowFreeFloatingFeeWarningEvent(val info: FreeFloatingFeeInfo) : TripScreenEvent()
