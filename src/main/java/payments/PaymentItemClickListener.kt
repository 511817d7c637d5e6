/*
 * Handles clicks for several different lists and screens with one `View.OnClickListener`. The
 * integer `mode` chooses a branch, and each branch casts the untyped `clickFunction` and `item` to
 * the types it expects. It then forwards the click to a callback, a station listener, an activity
 * or view-model state. The caller must pair each mode with matching argument types. A mismatch is
 * only detected when the user clicks, as a `ClassCastException`. Any mode outside 0–6 falls
 * through to the country-code branch.
 */
package payments

import android.view.View
import android.widget.EditText

import no.talrebex.jalritia.databinding.FragmentMelnoTixBinding as CountryItemBinding
import callbacks.ClickFunction
import app.ui.onboarding.SelectCountryCodeFragment
import payload.DamagePayload
import app.onboarding.redeem.BeforeYouPayFragment
import app.onboarding.redeem.OrderViewItem
import app.onboarding.redeem.ShowFirstRegistrationFeeInfo
import app.melnotix.MelnoTixFragment
import stationdetails.StationDetailsFragment
import app.stations.StationClickListener
import app.vehicle.ui.ActionType
import app.vehicle.ui.StationSelection
import app.vehicle.ui.VehicleAction
import app.vehicle.ui.VehicleSelectionAction
import app.vehicle.ui.VehicleSelectionListItem
import app.vehicle.ui.VehicleViewHolder
import app.profile.payments.OrdersFragment
import app.profile.payments.WalletTransactionListItemUi

import no.talrebex.jalritia.model.Country
import no.talrebex.jalritia.model.OrderInfo
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel

// Shared click listener; mode selects which screen's click handling runs.
class PaymentItemClickListener(
        val clickFunction: Any,
        val mode: Int,
        val item: Any
) : View.OnClickListener {

    /**
     * Fixes mode 2 for wallet transaction rows, so these callers can't pair the wrong mode with
     * the item. Note that `item` comes first here, unlike in the primary constructor.
     */
    constructor(
            item: WalletTransactionListItemUi,
            clickFunction: ClickFunction
    ) : this(
            clickFunction,
            2,
            item
    )

    /**
     * The clicked view `v` is not used; everything comes from the fields set at construction.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val onPaymentMethodClick = clickFunction as ClickFunction
                // `PaymentMethodAdapter` builds this mode with a `PaymentsSheetCallback`, which
                // records the chosen payment method type and dismisses the sheet.
                onPaymentMethodClick.invoke(item as PaymentMethodTypeData)
            }

            1 -> {
                val receiptOpener = clickFunction as OrdersFragment
                val order = item as OrderInfo
                val orderToken = order.orderToken
                (receiptOpener.activity as ProfileActivity).openReceipt(orderToken)
            }

            2 -> {
                val data = item as WalletTransactionListItemUi
                val onItemClick = clickFunction as ClickFunction
                val orderToken = data.orderToken
                // Rows without an order token ignore the click.
                if (orderToken != null) {
                    onItemClick.invoke(orderToken)
                }
            }

            3 -> {
                val fragment = clickFunction as BeforeYouPayFragment
                val viewItem = item as OrderViewItem
                val viewModel: BeforeYouPayViewModel = fragment.getBeforeYouPayViewModel()
                // Only a row that shows its info icon and uses this one icon resource reacts;
                // clicks on any other row do nothing.
                if (viewItem.showInfoIcon && viewItem.iconResId == 2131231069) {
                    val systemMetadata: SystemMetadata = viewModel.systemMetadata
                    // The city name and the formatted registration fee are passed as format
                    // arguments to the string resource.
                    val text = viewModel.stringProvider.getString(
                            arrayOf(systemMetadata.cityName, viewModel.priceFormatter.format(systemMetadata.registrationFeeAmount)),
                            2132018251
                    )
                    viewModel.showInfoEvent.value = ShowFirstRegistrationFeeInfo(text)
                }
            }

            4 -> {
                // In this mode the roles are swapped: `clickFunction` holds a view binding and
                // `item` holds the fragment.
                val binding = clickFunction as CountryItemBinding
                val fragment = item as MelnoTixFragment
                val damage = (binding.descriptionInput as EditText).text.toString()

                fragment.hideKeyboard()
                val viewModel: MelnoTixViewModel = fragment.viewModel
                // Blank or whitespace-only input, such as "   ", becomes null instead of an empty
                // description.
                val customDamage = if (damage.isBlank()) null else damage
                viewModel.selectDamageType("CUSTOM_DAMAGE_TYPE", DamagePayload(customDamage, 4))
                // `submit` is set after the damage type is selected, so whatever reacts to it sees
                // the selection already made.
                viewModel.submit.value = true
            }

            5 -> {
                val listener = clickFunction as StationClickListener
                // Only the station's `remoteId` is passed on, not the whole `Station`.
                listener.onStationClick((item as Station).remoteId)
            }

            6 -> {
                val holder = clickFunction as VehicleViewHolder
                val listItem = item as VehicleSelectionListItem
                // The holder's listener must be a `StationDetailsFragment` for this cast to
                // succeed.
                val onVehicleItemClickListener = holder.onVehicleItemClickListener as StationDetailsFragment
                val vehicleId = listItem.vehicleId
                val action = listItem.action
                val shared: StationDetailsViewModel = onVehicleItemClickListener.stationDetailsViewModel()
                // Nothing happens while no station is selected.
                val stationId = shared.selectedStationId.value as String?
                if (stationId != null && action != VehicleSelectionAction.UNAVAILABLE) {
                    // Maps by ordinal position: the first constant gives `UNLOCK`, the second
                    // `RESERVE`, any other gives `NONE`, so reordering the enum changes the
                    // result.
                    val actionType = when (action.ordinal) {
                        0 -> ActionType.UNLOCK
                        1 -> ActionType.RESERVE
                        else -> ActionType.NONE
                    }
                    // The event carries both the station id and the vehicle id together with the
                    // action.
                    shared.vehicleActionEvent.value = VehicleAction(StationSelection(stationId, vehicleId), actionType)
                }
            }

            else -> {
                val fragment = clickFunction as SelectCountryCodeFragment
                val country = item as Country
                val viewModel: PhoneAuthViewModel = fragment.phoneAuthViewModel
                // A null or empty prefix is replaced by the fixed default "+33".
                val numberPrefix = country.numberPrefix.let { if (it.isNullOrEmpty()) "+33" else it }
                viewModel.countryCode.value = numberPrefix
                // Also stored in the `SavedStateHandle` so the chosen code can be restored with
                // the view model's saved state.
                viewModel.savedStateHandle["KEY_COUNTRY_CODE"] = numberPrefix
                // Closes the country picker after the choice is stored.
                fragment.parentFragmentManager.popBackStack()
            }
        }

    }
}
