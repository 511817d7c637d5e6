/*
 * Trip screen event carrying the info needed to show a snackbar.
 */
package app.trip

import app.common.SnackbarInfo

data class ShowSnackbarEvent(val info: SnackbarInfo) : TripScreenEvent()
