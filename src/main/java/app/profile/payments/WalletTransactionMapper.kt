/*
 * Turns one WalletTransaction into a WalletTransactionListItemUi. The cost goes through the given
 * currency formatter, the icon and colour come from WalletTransactionTypeImage, and the
 * description is chosen by status. The status-to-text rules match those of the order list rows: a
 * date for completed entries, a fixed string for failed, pending-payment and cancelled entries,
 * and empty otherwise.
 */
package app.profile.payments

import app.state.CurrencyFormatter
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.OrderStatus
import no.talrebex.jalritia.model.WalletTransaction
import no.talrebex.jalritia.model.WalletTransactionTypeImage
import java.text.DateFormat
import common.BindingValue

object WalletTransactionMapper {
    fun fromTransaction(
        walletTransaction: WalletTransaction,
        currencyFormatter: CurrencyFormatter,
        dateTimeFormatter: DateFormat,
    ): WalletTransactionListItemUi {
        // The image for the type is looked up once and supplies both the icon field and the colour
        // field.
        val typeImage = WalletTransactionTypeImage.from(
            walletTransaction.type
        )
        return WalletTransactionListItemUi(
            id = walletTransaction.id,
            title = walletTransaction.orderType.toTextWithFormat(),

            description = dateTimeFormatter.format(walletTransaction.createdAt).let { formattedDate ->
                when (walletTransaction.status) {
                    OrderStatus.COMPLETED -> BindingValue(text = formattedDate)
                    OrderStatus.PAYMENT_FAILED -> BindingValue(R.string.order_payment_failed)
                    OrderStatus.PENDING_PAYMENT -> BindingValue(R.string.order_pending_payment)
                    OrderStatus.CANCELLED -> BindingValue(R.string.order_cancelled)
                    else -> BindingValue()
                }
            },

            formattedCost = currencyFormatter.format(walletTransaction.amount),
            typeIconResId = typeImage.drawableResId,
            typeColorResId = typeImage.colorResId,
            orderToken = walletTransaction.orderToken
        )
    }
}
