/*
 * One function-type class serves all five LiveData streams of OrdersFragment. The action value
 * fixed at construction decides how the untyped value is cast and used. The casts are unchecked,
 * so pairing a stream with the wrong index throws at delivery time.
 */
package app.profile.payments

import android.widget.Toast
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.OrderInfo
import no.talrebex.jalritia.ui.profile.ProfileActivity

class OrdersObserver(
   private val fragment: OrdersFragment,
   private val action: Int
) : (Any?) -> Unit {


    override fun invoke(value: Any?) {
        when(action) {

            0 -> {
                // An unchecked generic cast, and a null value fails here because the target type
                // is non-null.
                val orderListInfoResult = value as List<OrderInfo>
                fragment.adapter.submitList(orderListInfoResult)
            }

            1 -> {
                val  summary = value as UnpaidOrdersWarningSummary
                fragment.binding?.unpaidOrdersWarning?.run {
                    // The count is passed twice: the first picks the plural form and the second
                    // fills the format argument. For example, a count of 1 selects the "one" form.
                    text = context.resources.getQuantityString(
                        R.plurals.order_unpaid_orders_amount,
                        summary.unpaidOrdersCount,
                        summary.unpaidOrdersCount,
                        fragment.currencyFormatter.format(summary.totalUnpaidAmount)
                    )
                }

            }

            2 -> {
                // The Int is used as a string resource id by Toast.makeText.
                val token = value as Int
                // context is null once the fragment is detached, and in that case no toast is
                // shown.
                fragment.context?.run {
                    Toast.makeText(this, token, Toast.LENGTH_LONG).show()
                }
            }

            3 -> {
                val token = value as String
                fragment.context?.run {
                    Toast.makeText(this, token, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                val shouldOpenPaymentMethods = value as Boolean
                val paymentMethodFragment = PaymentMethodFragment();
                (fragment.activity as ProfileActivity).showFragment(paymentMethodFragment, "PaymentMethods");
            }
        }

    }
}
