/*
 * Holds list visibility, emptiness, empty-list text and the progress flag.
 */
package app.stationlist

import common.BindingValue

data class StationsListViewState(
    val isListVisible: Boolean,
    val isListEmpty: Boolean,
    val emptyListText: BindingValue,
    val isInProgress: Boolean
)
