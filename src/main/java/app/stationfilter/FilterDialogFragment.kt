package app.stationfilter

import androidx.fragment.app.DialogFragment

/** The map's station filter dialog; its reset button puts both filters back on (DialogClickListener kind 5). */
open class FilterDialogFragment : DialogFragment()
