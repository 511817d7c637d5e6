package app.ui

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import messages.SnackbarFactory

/** Screen helpers: the message bar. */
typealias UiUtils = SnackbarFactory

fun SnackbarFactory.showSnackbar(activity: Activity, message: CharSequence?, @DrawableRes background: Int, duration: Int): Snackbar =
    show(activity, message, background, duration)

/** A message given as a string resource. */
class StringHolder(@StringRes val messageRes: Int)
