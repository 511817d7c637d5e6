/*
 * Gets the input method manager from an Activity's system services and hides the soft keyboard for
 * a given window token through that manager.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

/** The soft keyboard. */
object KeyboardUtils {
    fun inputMethodManager(activity: Activity): InputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun hideKeyboard(manager: InputMethodManager, windowToken: IBinder?) {
        // Flags 0 means the keyboard is hidden without any extra condition.
        manager.hideSoftInputFromWindow(windowToken, 0)
    }
}
