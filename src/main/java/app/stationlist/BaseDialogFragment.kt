package app.stationlist

import app.stationfilter.FilterDialogFragment

/**
 * Base of the stations filter dialog; the screen builds its own views. It is the map's filter
 * dialog, whose reset (DialogClickListener kind 5) puts both filters back on.
 */
abstract class BaseDialogFragment : FilterDialogFragment()
