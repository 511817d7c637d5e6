package messages

import android.app.Activity
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message bar over the activity's content, with the given background (0: the bar's own).
 */
object SnackbarFactory {

    /** [duration] is a Snackbar length (0 is LENGTH_LONG). The bar is returned so it can be dismissed. */
    fun show(activity: Activity, message: CharSequence?, @DrawableRes background: Int, duration: Int): Snackbar =
        Snackbar.make(activity.findViewById(android.R.id.content), message ?: "", duration).apply {
            // A background of 0 keeps the bar's own.
            if (background != 0) view.setBackgroundResource(background)
            show()
        }
}
