package app.stationlist

import android.content.DialogInterface

/**
 * Reset filter options to the previous value in the filter dialog.
 */
class FilterCancelListener(
    private val owner: StationsFilterFragment
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        val viewModel = owner.filterViewModel
        val filterState = viewModel.filterState
        // Restores from the last saved filter state. With no state yet, both options fall back to
        // true, matching the dialog's initial checks.
        viewModel.isUserRiding = filterState.value?.isUserRiding ?: true
        viewModel.isSuperpowersOnly = filterState.value?.isSuperpowersOnly ?: true
    }
}
