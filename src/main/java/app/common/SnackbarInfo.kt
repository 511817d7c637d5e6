package app.common

import common.BindingValue

/**
 * The text of a snackbar a screen is asked to show.
 */
data class SnackbarInfo(
    val text: BindingValue
)
