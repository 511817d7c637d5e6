/*
 * Holds display-ready values for one wallet transaction row. title and description are
 * BindingValues rather than strings, the cost is already formatted, and orderToken may be null.
 */
package app.profile.payments

import no.talrebex.jalritia.model.WalletTransactionId
import common.BindingValue

data class WalletTransactionListItemUi(
    val id: WalletTransactionId,
    val title: BindingValue,
    val description: BindingValue,
    val formattedCost: String,
    val typeIconResId: Int,
    val typeColorResId: Int,
    val orderToken: String?
)
