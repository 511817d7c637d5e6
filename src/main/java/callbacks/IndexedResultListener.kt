package callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * The OBOS screen's fragment results: a day pass shared from its dialog ends the OBOS step, so it
 * is passed on as the screen's connect result.
 */
class IndexedResultListener(private val index: Int, private val fragment: Fragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.setFragmentResult("ObosConnectRequest", bundle)
    }
}
