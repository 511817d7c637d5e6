/*
 * Builds and shows the filter dialog each time it is called. The emitted value is not read.
 * Checkbox states start from the view model's current filterState, and each defaults to true when
 * no state exists yet. Each toggle is written straight to the view model by FilterChoiceListener.
 * Cancelling runs FilterCancelListener, which copies both flags back from filterState, so toggles
 * that were never confirmed are undone.
 */
package app.stationlist

import androidx.appcompat.app.AlertDialog
import app.main.actions.DialogClickListener
import app.talvevex.sharedaypass.DismissClickListener
import no.talrebex.jalritia.R

/**
 * Shows the filter options dialog.
 */
class FilterDialogHandler(
    private val owner: StationsFilterFragment
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        val resources = owner.filterViewModel.resources
        // Item order must match FilterChoiceListener's indices (0 sets isUserRiding, 1 sets
        // isSuperpowersOnly) and the boolean array below.
        val filterItems = arrayOf(
            resources.getText(R.string.stations_filter_available_rides),
            resources.getString(R.string.stations_filter_superpowers)
        )
        val filterState = owner.filterViewModel.filterState
        // requireContext throws if the fragment is no longer attached when the dialog is
        // requested.
        AlertDialog.Builder(owner.requireContext())
            .setTitle(R.string.stations_filter_title)
            .setMultiChoiceItems(
                filterItems,
                booleanArrayOf(
                    filterState.value?.isUserRiding ?: true,
                    filterState.value?.isSuperpowersOnly ?: true),
                FilterChoiceListener(owner))
            .setPositiveButton(
                R.string.ok,
                DialogClickListener(6, owner)
            )
            .setNeutralButton(R.string.stations_filter_reset, DialogClickListener(5, owner))
            .setNegativeButton(
                R.string.invoice_close,
                DismissClickListener(16)
            )
            .setOnCancelListener(
                FilterCancelListener(owner)
            )
            .show()
    }
}
