package app.stationlist

import android.content.DialogInterface

/**
 * Saves the selected filter options when toggled in the filter dialog.
 */
class FilterChoiceListener(
    private val owner: StationsFilterFragment
) : DialogInterface.OnMultiChoiceClickListener {

    override fun onClick(di: DialogInterface, which: Int, selected: Boolean) {
        val viewModel = owner.filterViewModel
        // Indices follow the item order in FilterDialogHandler. Other indices are ignored. Toggles
        // are written immediately, and FilterCancelListener undoes them on cancel.
        when (which) {
            0 -> viewModel.isUserRiding = selected
            1 -> viewModel.isSuperpowersOnly = selected
        }
    }
}
