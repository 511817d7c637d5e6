package app.onboarding.redeem

import android.view.View

/**
 * Routes a click on one product row to the fragment, keyed by the item's product id.
 */
internal class OnboardingVoucherClickListener(
    private val listener: ProductsFragment,
    private val item: ProductListItemUi,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 opens the product details, any other value selects the product for purchase
        when (action) {
            0 -> listener.onProductDetailsClicked(item.productId)
            else -> listener.onProductSelected(item.productId)
        }
    }
}
