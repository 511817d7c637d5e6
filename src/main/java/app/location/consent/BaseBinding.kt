package app.location.consent

import androidx.fragment.app.DialogFragment

/**
 * Base of the location consent dialog; the screen builds its own views.
 */
abstract class BaseBinding : DialogFragment()
