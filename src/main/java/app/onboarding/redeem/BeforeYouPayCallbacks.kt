/*
 * Runs one of many small behaviours on the shared BeforeYouPayViewModel, chosen once by
 * switchIndex and given a single untyped value. Some branches turn that value (an order, a
 * product, a processing flag, a product id) into LiveData updates such as hasOrderLines,
 * showRenewalOption or checkoutState. Others only forward to the view model's
 * onOrderInputsChanged, onProductInputsChanged or onUserInputsChanged handlers. Branch 14 returns
 * the repository's product observation and the default branch returns the built order rows; every
 * other branch returns Unit.
 */
package app.onboarding.redeem

import app.lists.ItemLists
import app.text.TextResource
import callbacks.ClickFunction
import no.talrebex.jalritia.model.OrderLineType
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.SubscriptionOrder
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel

/**
 * switchIndex is fixed at construction, so each instance always runs the same branch, and the
 * expected type of value depends on it.
 */
class BeforeYouPayCallbacks(
    val viewModel: BeforeYouPayViewModel,
    val switchIndex: Int
) : ClickFunction {

    /**
     * value is cast to the type the chosen branch needs, so passing another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {

        when (switchIndex) {
            0 -> {
                // A null order and an order with null or empty orderLines both give false.
                val isNotEmpty = !((value as SubscriptionOrder?)?.orderLines.isNullOrEmpty())
                viewModel.hasOrderLines.value = isNotEmpty
                return Unit
            }
            1 -> {
                BeforeYouPayViewModel.onOrderInputsChanged(viewModel)
                return Unit
            }
            2, 3, 4, 5 -> {
                BeforeYouPayViewModel.onOrderInputsChanged(viewModel)
                return Unit
            }
            6 -> {
                val product = value as Product?
                val method = product?.renewOptMethod
                // Ordinal lookup into the compiled enum switch map.
                val i = when (method) {
                    null -> -1
                    else -> EnumSwitchMapping.renewalOptMethod[method.ordinal]
                }
                // Only mapped values 1 and 2 show the renewal option; a null product or null
                // method maps to -1 and hides it.
                val isOptional = i == 1 || i == 2
                viewModel.showRenewalOption.value = isOptional
                return Unit
            }
            7 -> {
                BeforeYouPayViewModel.onProductInputsChanged(viewModel)
                return Unit
            }
            8, 9 -> {
                BeforeYouPayViewModel.onProductInputsChanged(viewModel)
                return Unit
            }
            10 -> {
                BeforeYouPayViewModel.onUserInputsChanged(viewModel)
                return Unit
            }
            11 -> {
                BeforeYouPayViewModel.onUserInputsChanged(viewModel)
                return Unit
            }
            12 -> {
                val checkoutState = viewModel.checkoutState
                // checkoutState must already hold a value, or the !! throws.
                val state = checkoutState.value!!
                val action = CheckoutAction.COMPLETE_PURCHASE
                val order = viewModel.subscriptionOrder.value
                // A discounted total wins over the plain amount: amount 199.0 with
                // totalAmountDiscounted 149.0 gives 149.0; with no discount it gives 199.0; with
                // no order it gives 0.0.
                val price = order?.discount?.totalAmountDiscounted ?: (order?.amount ?: 0.0)
                val args = arrayOf(viewModel.currencyFormatter.format(price))
                // copy keeps every other field of the state and replaces only action and label,
                // whose text gets the formatted price as its argument.
                checkoutState.value = state.copy(action = action, label = TextResource(2132017221, args))
                return Unit
            }
            13 -> {
                // A null value throws; true disables the checkout state and false enables it
                // again.
                val isProcessing = (value as Boolean?)!!
                if (isProcessing) {
                    val checkoutState = viewModel.checkoutState
                    checkoutState.value = checkoutState.value!!.copy(isEnabled = false)
                } else {
                    val checkoutState = viewModel.checkoutState
                    checkoutState.value = checkoutState.value!!.copy(isEnabled = true)
                }
                return Unit
            }
            14 -> {
                val id = value as ProductId?
                return viewModel.productRepository.observeProduct(id!!)
            }
            15 -> {
                // The cast fails on null; false leaves navigation untouched.
                if (value as Boolean) {
                    viewModel.navigation.value = NavigationEvent(2)
                }
                return Unit
            }
            else -> {
                // Builds the order rows: at most one registration fee row, then at most one
                // subscription row, each directly followed by its discount row.
                val order1 = viewModel.subscriptionOrder.value
                val listOfOrderViewModel = order1?.orderLines
                if (!listOfOrderViewModel.isNullOrEmpty()) {
                    val mappedOrders = ArrayList<Any>()
                    // Only the first REGISTRATION_FEE line is used; any further fee lines are
                    // dropped.
                    val registrationFee = listOfOrderViewModel.firstOrNull { it.type == OrderLineType.REGISTRATION_FEE }
                    val formatter = viewModel.currencyFormatter
                    if (registrationFee != null) {
                        val amount = formatter.format(registrationFee.totalAmount)
                        val title = registrationFee.orderLineTitle
                        val hasDiscount = registrationFee.discount != null
                        // Only the fee row gets the two extra trailing arguments.
                        mappedOrders.add(OrderViewItem(2131231069, title, amount, hasDiscount, true, 2131231038))
                        registrationFee.discount?.let { discount ->
                            mappedOrders.add(viewModel.discountItem(discount))
                        }
                    }

                    // Lines [SUBSCRIPTION with discount, REGISTRATION_FEE] give fee row,
                    // subscription row, subscription discount row, whatever the input order.
                    val subscription = listOfOrderViewModel.firstOrNull { it.type == OrderLineType.SUBSCRIPTION }
                    if (subscription != null) {
                        val amount = formatter.format(subscription.totalAmount)
                        val title = subscription.orderLineTitle
                        val hasDiscount = subscription.discount != null
                        mappedOrders.add(OrderViewItem(2131231013, title, amount, hasDiscount))
                        subscription.discount?.let { discount ->
                            mappedOrders.add(viewModel.discountItem(discount))
                        }
                    }
                    // If no line has either type, this still returns ItemLists.of of an empty
                    // list.
                    return ItemLists.of(mappedOrders)
                }
                // Reached only when the order or its lines are null or empty.
                return emptyList<Any>()
            }
        }
    }
}
