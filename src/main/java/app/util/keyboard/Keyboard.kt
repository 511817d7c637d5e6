package app.util.keyboard

import android.app.Activity
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import app.keyboard.KeyboardUtils

/** The activity's soft keyboard. */
fun Activity.inputMethodManager(): InputMethodManager = KeyboardUtils.inputMethodManager(this)

/** Hides the soft keyboard of the window with windowToken. */
fun InputMethodManager.hideKeyboard(windowToken: IBinder?) = KeyboardUtils.hideKeyboard(this, windowToken)
