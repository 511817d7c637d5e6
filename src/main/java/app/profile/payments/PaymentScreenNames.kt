package app.profile.payments

import android.content.Context
import android.widget.TextView
import app.graphql.type.PaymentMethod
import app.ui.binding.OrdersInfoBinding
import no.talrebex.jalritia.R

// The names the payments screens use on their bindings and rows.

/** The orders screen's unpaid-orders warning (the second label). */
val OrdersInfoBinding.unpaidOrdersWarning: TextView get() = secondLabelText

/** A wallet row's value: its formatted cost. */
val WalletTransactionListItemUi.bindingValue: String get() = formattedCost

/** An order's title in the orders list. */
fun PaymentMethod.toReadableText(context: Context): String = context.getString(R.string.wpay_order_title)
