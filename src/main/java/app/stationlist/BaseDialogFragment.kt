package app.stationlist

import androidx.fragment.app.DialogFragment

/**
 * Base of the stations filter dialog; the screen builds its own views.
 */
abstract class BaseDialogFragment : DialogFragment()
