package app.util

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

fun getInputMethodManager(context: Context): InputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/** Hides the soft keyboard shown for the window windowToken. */
fun hideSoftKeyboard(inputMethodManager: InputMethodManager, windowToken: IBinder) {
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
