/*
 * Compares list items for `DiffUtil` across several lists, with `mode` fixed at construction
 * choosing the item type. `areItemsTheSame` matches a stable key per type, such as a name, token
 * or id. `areContentsTheSame` falls back to `equals`. `DiffUtil` consults content equality only
 * for pairs already judged the same item. Each mode must match the list's actual item type, or the
 * casts throw.
 */
package payments

import androidx.recyclerview.widget.DiffUtil

import no.talrebex.jalritia.model.CountryListItem
import no.talrebex.jalritia.model.Invoice
import no.talrebex.jalritia.model.OrderInfo
import app.onboarding.redeem.ProductListItemUi
import triphistory.TripHistoryDataItem
import triphistory.TripHistoryHeaderItem
import triphistory.TripHistoryItem2
import app.vehicle.ui.VehicleSelectionListItem
import app.profile.payments.WalletTransactionListItemUi

// One callback shared by several lists; mode selects the item type being compared.
class PaymentItemDiffCallback<T : Any>(val mode: Int) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (mode) {
            0 -> (oldItem as PaymentMethodTypeData) == (newItem as PaymentMethodTypeData)
            1 -> (oldItem as Invoice) == (newItem as Invoice)
            2 -> (oldItem as OrderInfo) == (newItem as OrderInfo)
            3 -> (oldItem as WalletTransactionListItemUi) == (newItem as WalletTransactionListItemUi)
            4 -> (oldItem as ProductListItemUi) == (newItem as ProductListItemUi)
            5 -> {
                val oldTrip = oldItem as TripHistoryItem2
                val newTrip = newItem as TripHistoryItem2
                // A data row compared with a header row is never equal, even if `equals` were to
                // say otherwise.
                if (oldTrip is TripHistoryDataItem && newTrip is TripHistoryDataItem ||
                        oldTrip is TripHistoryHeaderItem && newTrip is TripHistoryHeaderItem) {
                    oldTrip == newTrip
                } else {
                    false
                }
            }
            6 -> (oldItem as VehicleSelectionListItem) == (newItem as VehicleSelectionListItem)

            else -> (oldItem as CountryListItem) == (newItem as CountryListItem)
        }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (mode) {
            // Payment methods are identified by their name resource, so two methods sharing a name
            // count as one row.
            0 -> (oldItem as PaymentMethodTypeData).name == (newItem as PaymentMethodTypeData).name
            1 -> (oldItem as Invoice).token == (newItem as Invoice).token
            2 -> (oldItem as OrderInfo).token == (newItem as OrderInfo).token
            3 -> (oldItem as WalletTransactionListItemUi).id == (newItem as WalletTransactionListItemUi).id
            4 -> (oldItem as ProductListItemUi).productId == (newItem as ProductListItemUi).productId
            5 -> {
                val oldTrip = oldItem as TripHistoryItem2
                val newTrip = newItem as TripHistoryItem2
                // Trip data rows match on `itemId`, headers on `headerId`, and mixed pairs never
                // match.
                if (oldTrip is TripHistoryDataItem && newTrip is TripHistoryDataItem) {
                    oldTrip.itemId == newTrip.itemId
                } else if (oldTrip is TripHistoryHeaderItem && newTrip is TripHistoryHeaderItem) {
                    oldTrip.headerId == newTrip.headerId
                } else {
                    false
                }
            }
            6 -> (oldItem as VehicleSelectionListItem).vehicleId == (newItem as VehicleSelectionListItem).vehicleId

            else -> (oldItem as CountryListItem).hashCode() == (newItem as CountryListItem).hashCode()
        }
    }
}
