/*
 * Screen event whose only payload is a BindingValue.
 */
package app.trip

import common.BindingValue

data class OpenFullScreenErrorEvent(val info: BindingValue) : TripScreenEvent()
