package app.ui

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain screens: a fragment that can step back the way the system back does.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Goes back one step: pops this screen, or leaves the activity when nothing is left to pop.
     */
    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
