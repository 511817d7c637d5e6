/*
 * Backs the screen that lists the user's orders and offers to pay the unpaid ones or to add or
 * change a card. Construction starts the first load: loadOrders fetches the orders, and
 * processOrders turns them into the LiveData the screen binds and into the two button states.
 * Clicks arrive through actionRequested, which actionObserver watches for as long as the view
 * model lives. It reads changeRequested first and then firstButtonState, so both must be set
 * before the flag is raised. A payment goes through requestPayment, which then reloads the orders
 * through loadOrders.
 */
package no.talrebex.jalritia.ui.profile.payments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalritia.state.SchedulerProvider
import app.profile.payments.ButtonVisibility
import app.profile.payments.UnpaidOrdersWarningSummary
import app.session.PaymentRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import common.BindingValue
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.OrderInfo
import no.talrebex.jalritia.model.OrderStatus
import timber.log.Timber

/**
 * The user's orders, with the unpaid ones summed up and the buttons to pay them or to add a
 * payment card first.
 */
class OrdersInfoViewModel(
    private val networkStateHolder: ConnectivityState,
    private val paymentsRepository: PaymentRepository,
    schedulerProvider: SchedulerProvider,
    val userRepository: UserSessionManager
) : ViewModel() {

    /** What the first button does: reload the list, pay the unpaid orders, or add a card. */
    enum class FirstButtonState { RELOAD, PAY_NOW, ADD_CARD, NONE }

    /** What the second button does: change the card. */
    enum class SecondButtonState { CHANGE_CARD, NONE }

    val allOrders = MutableLiveData<List<OrderInfo>>(emptyList())
    val ordersListVisible = MutableLiveData(false)
    val emptyTextVisible = MutableLiveData(false)
    val emptyTextRes = MutableLiveData<Int>()
    val firstProgressVisible = MutableLiveData(false)
    val firstLabelVisible = MutableLiveData(false)
    val firstLabelValue = MutableLiveData(BindingValue())
    val firstButtonVisibility = MutableLiveData(ButtonVisibility.GONE)
    val firstButtonTextRes = MutableLiveData<Int>()
    /**
     * A plain var rather than LiveData: only actionObserver reads it, at click time, so it must
     * hold the state from the latest processOrders or failed load.
     */
    var firstButtonState = FirstButtonState.NONE
    val secondLabelVisible = MutableLiveData(false)
    val secondLabelText = MutableLiveData<UnpaidOrdersWarningSummary>()
    val secondProgressVisible = MutableLiveData(false)
    val secondButtonVisible = MutableLiveData(false)
    val secondButtonTextRes = MutableLiveData<Int>()
    var secondButtonState = SecondButtonState.NONE

    /** Set by the buttons; the first button's state says what is done. */
    val actionRequested = MutableLiveData(false)
    val showToastViaError = SingleLiveEvent<Int>()
    val showToastViaString = SingleLiveEvent<String>()
    val openPaymentMethods = SingleLiveEvent<Boolean>()

    /** Set by "Change payment method" as it raises actionRequested: the request opens the payment methods. */
    var changeRequested = false

    /**
     * Only a true value is handled. The false written back inside it dispatches to this same
     * observer again and falls through the check.
     */
    private val actionObserver = Observer<Boolean> { requested ->
        if (requested == true) {
            // Lowered before dispatching, so each raise of the flag runs exactly one action.
            actionRequested.value = false
            // A change request wins over the first button's state, so "Change payment method"
            // opens the payment methods even while the first button would pay.
            if (changeRequested) {
                changeRequested = false
                openPaymentMethods.value = true
                return@Observer
            }
            when (firstButtonState) {
                FirstButtonState.PAY_NOW -> requestPayment()
                FirstButtonState.ADD_CARD -> openPaymentMethods.value = true
                else -> Unit
            }
        }
    }

    init {
        // observeForever is used because a ViewModel has no lifecycle owner, so onCleared must
        // remove the observer.
        actionRequested.observeForever(actionObserver)
        viewModelScope.launch { loadOrders() }
    }

    override fun onCleared() {
        actionRequested.removeObserver(actionObserver)
    }

    suspend fun loadOrders() {
        // Offline, it returns before the spinner shows or any state is touched, so the last list
        // stays on screen.
        if (!networkStateHolder.connected.get()) {
            showToastViaError.value = R.string.deprecated_all_message_all_no_network_toast
            return
        }
        firstProgressVisible.value = true
        try {
            processOrders(fetchOrders(this))
        } catch (e: Exception) {
            Timber.w(e, "Loading orders failed.")
            allOrders.value = emptyList()
            ordersListVisible.value = false
            emptyTextRes.value = R.string.msg_loading_orders_failed
            emptyTextVisible.value = true
            // After a failure the first button reloads, whatever it did before.
            firstButtonState = FirstButtonState.RELOAD
            firstButtonTextRes.value = R.string.action_try_again
            firstButtonVisibility.value = ButtonVisibility.VISIBLE
        } finally {
            // The spinner is hidden on success and on failure alike.
            firstProgressVisible.value = false
        }
    }

    /**
     * Shows orders and, when some are unpaid, their count and total with the button to pay them
     * (or to add a card first); the user's unpaid-orders flag follows.
     */
    suspend fun processOrders(orders: List<OrderInfo>) {
        allOrders.value = orders
        ordersListVisible.value = orders.isNotEmpty()
        emptyTextRes.value = R.string.msg_no_orders_found
        emptyTextVisible.value = orders.isEmpty()
        // Failed payments count as unpaid too. Pending orders costing 50 and 30 plus a completed
        // one costing 20 give a summary of 80 over 2 orders.
        val unpaid = orders.filter { it.orderStatus == OrderStatus.PENDING_PAYMENT || it.orderStatus == OrderStatus.PAYMENT_FAILED }
        secondLabelVisible.value = unpaid.isNotEmpty()
        // The summary is set even with nothing unpaid, as a zero total over 0 orders, while its
        // label is hidden.
        secondLabelText.value = UnpaidOrdersWarningSummary(unpaid.sumOf { it.itemCost }, unpaid.size)
        val user = userRepository.user
        // A card counts only if the user is known, has a payment method and that method has not
        // expired.
        val hasCard = user != null && user.hasPaymentMethod() && !user.paymentMethodExpired()
        firstLabelVisible.value = unpaid.isNotEmpty()
        firstLabelValue.value = if (unpaid.isEmpty()) BindingValue()
            else BindingValue(if (hasCard) R.string.user_unpaid_orders else R.string.title_warning_no_credentials)
        firstButtonState = when {
            unpaid.isEmpty() -> FirstButtonState.NONE
            hasCard -> FirstButtonState.PAY_NOW
            else -> FirstButtonState.ADD_CARD
        }
        // The text follows hasCard even when the button is gone, so it is already right when
        // unpaid orders appear.
        firstButtonTextRes.value = if (hasCard) R.string.warning_dialog_suspended_account_repay_button else R.string.action_add_payment_method
        firstButtonVisibility.value = if (unpaid.isEmpty()) ButtonVisibility.GONE else ButtonVisibility.VISIBLE
        secondButtonState = if (unpaid.isNotEmpty() && hasCard) SecondButtonState.CHANGE_CARD else SecondButtonState.NONE
        secondButtonTextRes.value = R.string.action_change_payment_method
        secondButtonVisible.value = secondButtonState == SecondButtonState.CHANGE_CARD
        // The user is written back only when the stored flag differs from what the orders show, so
        // an unchanged load stores nothing.
        if (user != null && user.hasUnpaidOrders != unpaid.isNotEmpty()) {
            userRepository.updateUser(user.copy(hasUnpaidOrders = unpaid.isNotEmpty()))
        }
    }

    /** Charges every unpaid order, then shows the orders as they stand. */
    fun requestPayment() {
        viewModelScope.launch {
            secondProgressVisible.value = true
            try {
                val orders = paymentsRepository.api.payoffUnpaidOrders()
                // A partial payment only warns; the reload below still runs and shows each order's
                // new status.
                if (orders.any { it.orderStatus != OrderStatus.COMPLETED }) {
                    showToastViaError.value = R.string.order_pending_payment
                }
                refreshOrders(this@OrdersInfoViewModel)
            } catch (e: Exception) {
                Timber.w(e, "Paying the unpaid orders failed.")
                // An exception with no message shows an empty toast text.
                showToastViaString.value = e.message ?: ""
            } finally {
                secondProgressVisible.value = false
            }
        }
    }

    /**
     * These take the view model as an argument, so they reach its private repository through that
     * instance.
     */
    companion object {
        @JvmStatic
        suspend fun fetchOrders(viewModel: OrdersInfoViewModel): List<OrderInfo> = viewModel.paymentsRepository.api.getOrders()

        @JvmStatic
        suspend fun refreshOrders(viewModel: OrdersInfoViewModel) = viewModel.loadOrders()
    }
}
