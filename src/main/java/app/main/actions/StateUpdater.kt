/*
 * A one-argument callback whose behavior is chosen by the updates code: 0 rebuilds the superpowers
 * view state from the argument and three stored preference flags, and any other value clears the
 * loading flag.
 */
package app.main.actions

import no.talrebex.jalritia.ui.main.MainViewModel
import kotlin.jvm.internal.Lambda

class StateUpdater(private val viewModel: MainViewModel, private val updates: Int) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(check: Any?) {
        when (updates) {
            0 -> {
                // A null argument counts as false; an argument that is not a Boolean fails the
                // cast.
                val newState = (check as Boolean?) ?: false
                viewModel.superpowersState.setValue(
                    SuperpowersViewState(
                        newState,
                        viewModel.sharedPreferences.getBoolean("showStationPolygons", false),
                        viewModel.sharedPreferences.getBoolean("showCityLimitsPolygon", false),
                        viewModel.sharedPreferences.getBoolean("showUnlockDiagnostics", false)
                    )
                )
            }
            else -> {
                viewModel.loadingState.isLoading.set(false)
            }
        }
    }
}
