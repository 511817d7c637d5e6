package messages

import android.app.Activity
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message bar over the activity's content, with the given background.
 */
object SnackbarFactory {

    /** [duration] is a Snackbar length (0 is LENGTH_LONG). The bar is returned so it can be dismissed. */
    fun show(activity: Activity, message: CharSequence?, @DrawableRes background: Int, duration: Int): Snackbar =
        Snackbar.make(activity.findViewById(android.R.id.content), message ?: "", duration).apply {
            view.setBackgroundResource(background)
            show()
        }
}
