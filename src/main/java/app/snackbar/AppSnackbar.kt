package app.snackbar

import com.google.android.material.snackbar.Snackbar

/** The app's message bar. */
typealias AppSnackbar = Snackbar
