/*
 * Routes a dialog button click to the action selected by kind, casting target to the type that
 * action needs. A mismatched kind and target fails with a ClassCastException when the button is
 * clicked. Some branches launch a confirm coroutine in the view model's scope, and others update
 * filter LiveData. Only kinds 0, 5 and the fallback dismiss the dialog themselves.
 */
package app.main.actions

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.map.StationsMapFragment
import app.profile.LogOutCoroutine
import app.profile.ProfileFragment
import app.stationfilter.FilterDialogFragment
import app.stationlist.StationsFilterFragment
import app.stationlist.StationsListState
import app.wallet.payment.WalletTopUpConfirmCoroutine
import app.wallet.payment.WalletTopUpFragment
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch
import timber.log.Timber
import no.talrebex.jalritia.ui.profile.ProfileViewModel
import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel
import no.talrebex.jalritia.ui.station.list.StationsFilterViewModel
import ui.profile.edit.ProfileEditConfirmCoroutine
import ui.profile.edit.ProfileEditFragment

class DialogClickListener(
    val kind: Int,
    val target: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val message = target as String
                Timber.d("Alert dialog with message \"$message\" is cancelled.")
                dialogInterface.dismiss()
            }
            1 -> {
                val model: ProfileViewModel = (target as ProfileFragment).viewModel()
                // Without connectivity only a warning is logged. No analytics event is recorded
                // and no logout starts.
                if (!model.networkMonitor.isConnected.get()) {
                    Timber.w("Absent network connectivity to perform logout.")
                } else {
                    model.analytics.logAction("Profile", "Log out")
                    model.viewModelScope.launch(block = LogOutCoroutine(model, null))
                }
            }
            2 -> {
                val model: ProfileEditViewModel = (target as ProfileEditFragment).viewModel()
                model.viewModelScope.launch(block = ProfileEditConfirmCoroutine(model, null))
            }
            3 -> {
                (target as Function2<DialogInterface, Int, Any?>).invoke(dialogInterface, which)
            }
            4 -> {
                val model: WalletTopUpViewModel = (target as WalletTopUpFragment).viewModel()
                model.viewModelScope.launch(block = WalletTopUpConfirmCoroutine(model, null))
            }
            5 -> {
                val fragment = target as FilterDialogFragment
                dialogInterface.dismiss()
                val parentFragment = fragment.parentFragment
                // Only a StationsMapFragment parent is acted on. With any other parent, or none,
                // the dialog closes without resetting anything.
                val mapFragment = if (parentFragment is StationsMapFragment) parentFragment else null
                if (mapFragment != null) {
                    val value = mapFragment.filterViewModel.value as StationsFilterViewModel
                    // The filter is set to (true, true) before resetEvent is raised, so code
                    // reacting to the event already sees the reset filter.
                    value.filter.value = StationsListState(true, true)
                    value.resetEvent.value = true
                }
            }
            else -> {
                // Every kind above 5 lands here. It commits the view model's two toggle fields as
                // the new filter state, then closes the dialog.
                val stationsFilterViewModel: StationsFilterViewModel =
                    (target as StationsFilterFragment).viewModel()
                stationsFilterViewModel.filter.setValue(
                    StationsListState(
                        stationsFilterViewModel.firstToggle,
                        stationsFilterViewModel.secondToggle
                    )
                )
                dialogInterface.dismiss()
            }
        }
    }
}
