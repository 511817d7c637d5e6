/*
 * Loads the user's invoices page by page when the view model is created and again on retry. It
 * splits them into invoices awaiting payment (OPEN or COLLECTION_FAILED) and settled ones, and
 * publishes them as LiveData keyed by invoice id. updatePaymentState then chooses one of three
 * pay-button modes from the user's saved payment method (change an expired card, pay with the
 * saved card, or add a card) and sets the banner and labels to match. The layout names in the
 * middle of the class are the same LiveData objects, not copies. checkInvoiceStatus polls one
 * invoice and returns a changed copy, which updateInvoice puts back into the map.
 */
package no.talrebex.jalritia.ui.profile.payments

import app.profile.payments.ButtonVisibility
import app.profile.payments.UnpaidInvoicesWarningSummary
import app.profile.payments.PaymentAction
import app.profile.payments.PaymentSummary
import app.profile.payments.CardActionType
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.SingleLiveEvent
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.PaymentRepository
import app.session.UserSessionManager
import payment.PendingPayment
import app.disposables.SubscriptionBag
import timber.log.Timber
import app.ui.banner.PaymentCardBannerState
import text.FormattedText

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.AsyncProcessCompleted
import no.talrebex.jalritia.model.AsyncProcessCompletionPending
import no.talrebex.jalritia.model.AsyncProcessCompletionPostponed
import no.talrebex.jalritia.model.AsyncProcessFailed
import no.talrebex.jalritia.model.CardPaymentMethod
import no.talrebex.jalritia.model.Invoice
import no.talrebex.jalritia.model.InvoiceStatus.COLLECTION_FAILED
import no.talrebex.jalritia.model.InvoiceStatus.DRAFT
import no.talrebex.jalritia.model.InvoiceStatus.OPEN
import no.talrebex.jalritia.model.InvoiceStatus.PAID
import no.talrebex.jalritia.model.InvoiceStatus.UNCOLLECTIBLE
import no.talrebex.jalritia.model.InvoiceStatus.VOID
import no.talrebex.jalritia.model.PaginationInfo
import no.talrebex.jalritia.model.PaymentDocumentType
import no.talrebex.jalritia.model.PenaltyInvoice
import no.talrebex.jalritia.model.TripInvoice

class InvoicesViewModel(
    private val networkStateHolder: ConnectivityState,
    val paymentsRepository: PaymentRepository,
    val currencyFormatter: CurrencyFormatter,
    schedulerProvider: SchedulerProvider,
    val userRepository: UserSessionManager
) : ViewModel() {
    val resourcesProvider = ResourcesProvider(schedulerProvider.context)
    var paymentSession: PendingPayment? = null

    /**
     * paymentAction and cardActionType are plain fields, so observers see a change only when they
     * read payButtonState or actionButtonState again.
     */
    private var paymentAction = PaymentAction.UNDEFINED
    private var cardActionType = CardActionType.UNDEFINED
    /**
     * Only splitInvoices and the clearing paths in loadInvoices replace this list.
     */
    var awaitingPayment = emptyList<Invoice>()
        private set
    /**
     * Holds invoices in PAID, DRAFT, UNCOLLECTIBLE or VOID state.
     */
    private var controlledInvoices = emptyList<Invoice>()

    val hasInvoices = MutableLiveData(false)
    val invoicesById = MutableLiveData(emptyMap<String, Invoice>())
    /**
     * Rebuilt from the map each time invoicesById changes, in the map's insertion order.
     */
    val invoices = invoicesById.map { it.values }
    /** Every invoice held, read at each call (PayInvoices splits them again after paying). */
    val allInvoices = object : LiveData<List<Invoice>>() {
        override fun getValue() = invoicesById.value?.values?.toList()
    }

    val isLoading = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val message = MutableLiveData<Int>()

    val awaitingPaymentVisible = MutableLiveData(false)
    val actionVisible = MutableLiveData(false)
    val actionVisibility = MutableLiveData(ButtonVisibility.HIDDEN)
    val actionEnabled = MutableLiveData(true)
    val cardPresent = MutableLiveData(false)
    val summaryVisible = MutableLiveData(false)
    /**
     * Starts at an amount of 0.0 and a count of 0 until updatePaymentState computes real totals.
     */
    val totals = MutableLiveData(UnpaidInvoicesWarningSummary(0.0, 0))
    val banner = MutableLiveData(PaymentCardBannerState())
    val actionLabel = MutableLiveData<Int>()
    val secondaryLabel = MutableLiveData<Int>()

    val messageEvent = SingleLiveEvent<Any>()
    val retryEvent = SingleLiveEvent<Any>()
    val closeEvent = SingleLiveEvent<Any>()

    val startPaymentEvent = SingleLiveEvent<Any>()
    val viewInvoiceEvent = SingleLiveEvent<Any>()
    val cancelEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Any>()
    val refreshEvent = SingleLiveEvent<Any>()
    val successEvent = SingleLiveEvent<Any>()

    private val disposables = SubscriptionBag()

    // --- The names the invoices layout binds, derived from the state above ---
    val hintVisible = isEmpty
    val hintText = message
    val invoicesVisible = hasInvoices
    val loadingVisible = isLoading
    val titleVisible = awaitingPaymentVisible
    val statusVisible = awaitingPaymentVisible
    /**
     * For a saved card, this becomes msg_use_saved_payment_credentials with the brand and the last
     * four digits as parameters.
     */
    val statusText = banner.map { FormattedText(it.textId, it.textParams) }
    val payButtonVisibility = actionVisibility
    val payButtonEnabled = actionEnabled
    val payButtonText = actionLabel
    /** Shown while the pay button's payment runs. */
    val payProgressVisible = MutableLiveData(false)
    val actionButtonVisible = cardPresent
    val actionButtonText = secondaryLabel
    /** The binding branches on these by ordinal (see PaymentAction and CardActionType). */
    val payButtonState get() = paymentAction
    val actionButtonState get() = cardActionType
    /** Set from the pay button in PAY_NOW: the amount and card the confirmation shows. */
    val paymentConfirmation = SingleLiveEvent<PaymentSummary>()

    /** Loads the invoices again. */
    fun retry() {
        // viewModelScope cancels this load when the view model is cleared.
        viewModelScope.launch {
            loadInvoices()
        }
    }

    /**
     * This block follows every property initializer because loadInvoices writes those fields and
     * may begin running before the constructor returns.
     */
    init {
        viewModelScope.launch {
            loadInvoices()
        }
    }

    override fun onCleared() {
        // viewModelScope coroutines are cancelled by the framework, so this only empties the
        // subscription bag.
        disposables.clear()
    }

    /**
     * It clears the visible state, fetches the pages, then either shows the empty message or
     * splits, merges and rates the invoices. Any exception in these steps lands in the catch
     * block.
     */
    private suspend fun loadInvoices() {
        try {
            val invoices = mutableListOf<Invoice>()

            // These are reset before fetching so that a list from an earlier load is hidden while
            // the new one loads.
            isEmpty.value = false
            hasInvoices.value = false
            awaitingPaymentVisible.value = false
            isLoading.value = true

            // Offsets run 0, 200, 400, 600 and 800, so with full pages at most 1000 invoices load.
            // The loop stops early when hasNextPage is false.
            val pageSize = 200
            val maxPages = 5
            var currentPage = 0
            var pagination: PaginationInfo
            do {
                val (pageInfo, invoicesPage) =
                    paymentsRepository.fetchInvoices(currentPage * pageSize, pageSize)
                invoices.addAll(invoicesPage)
                pagination = pageInfo
                currentPage++
            } while (pagination.hasNextPage && currentPage < maxPages)

            // updatePaymentState is not called here. awaitingPaymentVisible was already set to
            // false above, which hides the title and status.
            if (invoices.isEmpty()) {
                hasInvoices.value = false
                awaitingPayment = emptyList()
                controlledInvoices = emptyList()
                invoicesById.value = emptyMap()
                message.value = R.string.msg_no_invoices_found
                isEmpty.value = true
            } else {
                isEmpty.value = false
                hasInvoices.value = true

                // splitInvoices must run first because both later calls read the lists it sets. An
                // invoice whose status is none of the six matched is left out of the map.
                splitInvoices(invoices)
                mergeInvoices(awaitingPayment, controlledInvoices)

                updatePaymentState()
            }

            Timber.d(
                "Loaded invoices: %d, awaiting payment: %d, controlled: %d",
                invoices.size, awaitingPayment.size, controlledInvoices.size
            )
        } catch (ex: Exception) {
            hasInvoices.value = false
            awaitingPayment = emptyList()
            controlledInvoices = emptyList()
            invoicesById.value = emptyMap()
            message.value = R.string.msg_loading_invoices_failed
            isEmpty.value = true
        } finally {
            // This runs on success, on the empty path and after a failure alike.
            isLoading.value = false
        }
    }

    /**
     * Both filters keep the input order, and the two status groups do not overlap.
     */
    fun splitInvoices(invoices: List<Invoice>) {
        awaitingPayment = invoices.filter {
            it.invoiceStatus == COLLECTION_FAILED || it.invoiceStatus == OPEN
        }
        controlledInvoices = invoices.filter {
            when (it.invoiceStatus) {
                PAID, DRAFT, UNCOLLECTIBLE, VOID -> true
                else -> false
            }
        }
    }

    /**
     * mutableMapOf keeps insertion order, so the invoices awaiting payment come first. If an id
     * appears twice, the later value replaces the earlier one and keeps the first position.
     */
    fun mergeInvoices(awaitingPayment: List<Invoice>, controlledInvoices: List<Invoice>) {
        val map = mutableMapOf<String, Invoice>()
        awaitingPayment.forEach {
            map[it.id] = it
        }
        controlledInvoices.forEach {
            map[it.id] = it
        }
        invoicesById.value = map
    }

    fun updatePaymentState() {
        // Once splitInvoices has run, this filter keeps every entry of awaitingPayment.
        val unpayableInvoices = awaitingPayment.filter {
            it.invoiceStatus == COLLECTION_FAILED || it.invoiceStatus == OPEN
        }

        // This branch leaves banner, the labels and paymentAction as they were.
        if (unpayableInvoices.isEmpty()) {
            awaitingPaymentVisible.value = false
            actionVisible.value = false
            actionVisibility.value = ButtonVisibility.HIDDEN
            cardPresent.value = false
            summaryVisible.value = false
        } else {
            // For example, totals of 120.0 and 80.5 give an amount of 200.5 with a count of 2.
            val totalUnpaymentAmount = unpayableInvoices.sumOf { it.totalCost }

            // The summary stays hidden in this branch too, even though totals is updated.
            summaryVisible.value = false
            totals.value = UnpaidInvoicesWarningSummary(
                totalUnpaymentAmount,
                unpayableInvoices.size
            )
            awaitingPaymentVisible.value = true

            val user = userRepository.user
            // A missing user is handled the same way as a user without a payment method.
            if (user != null && user.hasPaymentMethod()) {
                val isExpired = user.paymentMethodExpired()
                // The expired case offers only a change of card, with no secondary button.
                if (isExpired) {
                    banner.value = PaymentCardBannerState(
                        textId = R.string.title_warning_unavailable_credentials
                    )
                    actionVisible.value = true
                    paymentAction = PaymentAction.CHANGE_CARD
                    actionLabel.value = R.string.action_change_payment_method
                    actionVisibility.value = ButtonVisibility.VISIBLE
                    actionEnabled.value = true
                    cardActionType = CardActionType.UNDEFINED
                    cardPresent.value = false
                } else {
                    val paymentMethod = user.paymentMethod
                    // If the payment method is not a card, this cast throws. Because the call
                    // comes from inside loadInvoices' try block, the screen then shows the
                    // loading-failed message.
                    val credentials = paymentMethod as CardPaymentMethod
                    banner.value = PaymentCardBannerState(
                        textId = R.string.msg_use_saved_payment_credentials,
                        textParams = arrayOf(credentials.displayBrand, credentials.last4Digits)
                    )
                    actionVisible.value = true
                    paymentAction = PaymentAction.PAY_NOW
                    actionLabel.value = R.string.action_pay_invoices
                    actionVisibility.value = ButtonVisibility.VISIBLE
                    actionEnabled.value = true
                    // This is the only branch that shows the secondary change-card button.
                    cardActionType = CardActionType.CHANGE_CARD
                    secondaryLabel.value = R.string.action_change_payment_method
                    cardPresent.value = true
                }
            } else {
                // With no usable method, the primary button asks the user to add one.
                banner.value = PaymentCardBannerState(
                    textId = R.string.title_warning_no_credentials
                )
                actionVisible.value = true
                paymentAction = PaymentAction.ADD_CARD
                actionLabel.value = R.string.action_add_payment_method
                actionVisibility.value = ButtonVisibility.VISIBLE
                actionEnabled.value = true
                cardActionType = CardActionType.UNDEFINED
                cardPresent.value = false
            }
        }
    }

    /**
     * It returns the invoice unchanged when offline or while payment is pending or postponed. It
     * returns a PAID copy with completedAt as timePaid on completion, a COLLECTION_FAILED copy on
     * failure, and throws for any other result.
     */
    suspend fun checkInvoiceStatus(invoice: Invoice): Invoice {
        if (!networkStateHolder.connected.get()) {
            Timber.w("Could not check updated invoice status. No network.")
            return invoice
        }

        val completion =
            paymentsRepository.pollInvoice(invoice.token, PaymentDocumentType.INVOICE)

        return when (completion) {
            is AsyncProcessCompletionPending,
            is AsyncProcessCompletionPostponed -> {
                // Treat AsyncProcessCompletionPostponed as AsyncProcessCompletionPending.
                invoice
            }
            is AsyncProcessCompleted -> {
                // The when compiles without an else only because every Invoice is a TripInvoice or
                // a PenaltyInvoice. Each branch calls its own class's copy.
                when (invoice) {
                    is TripInvoice -> invoice.copy(
                        invoiceStatus = PAID,
                        isOverdue = false,
                        timePaid = completion.completedAt,
                        isPaymentInProgress = false
                    )
                    is PenaltyInvoice -> invoice.copy(
                        invoiceStatus = PAID,
                        isOverdue = false,
                        timePaid = completion.completedAt,
                        isPaymentInProgress = false
                    )
                }
            }
            is AsyncProcessFailed -> {
                when (invoice) {
                    is TripInvoice -> invoice.copy(
                        invoiceStatus = COLLECTION_FAILED,
                        isPaymentInProgress = false
                    )
                    is PenaltyInvoice -> invoice.copy(
                        invoiceStatus = COLLECTION_FAILED,
                        isPaymentInProgress = false
                    )
                }
            }
            else -> throw IllegalStateException(
                "Invoice check error: unknown AsyncProcess type"
            )
        }
    }

    /**
     * Keys are invoice ids, so only an invoiceToken equal to an id replaces an entry, and no entry
     * is ever added. awaitingPayment and controlledInvoices keep their old entries until
     * splitInvoices runs again.
     */
    fun updateInvoice(invoiceToken: String, updatedInvoice: Invoice) {
        invoicesById.value = invoicesById.value!!.mapValues {
            if (it.key == invoiceToken) updatedInvoice else it.value
        }
    }

    fun updateUserInvoiceFlag() {
        // For example, one OPEN invoice among three gives true.
        val hasUnpaidInvoice = awaitingPayment.count {
            it.invoiceStatus == COLLECTION_FAILED || it.invoiceStatus == OPEN
        } > 0
        // When there is no user, updateUser is still launched, with null.
        val user = userRepository.user?.copy(hasUnpaidInvoices = hasUnpaidInvoice)
        viewModelScope.launch {
            userRepository.updateUser(user)
        }
    }

    fun showMessage(@StringRes resourceId: Int) {
        messageEvent.value = resourceId
    }

    fun requestPayment() {
        startPaymentEvent.value = true
    }

    // Payment errors

    internal class PaymentFlowCancelledInWeb : RuntimeException("Payment is cancelled in web.")

    internal class PaymentFlowCancelledByUser : RuntimeException("Payment is cancelled by user.")

    internal class PaymentWebFlowFailed : RuntimeException("Payment web flow failed.")

    /**
     * Being suspend functions, these are seen from Java with an extra Continuation parameter.
     */
    companion object {
        /** The Java continuations' entries into the private loads. */
        @JvmStatic
        suspend fun loadInvoices(viewModel: InvoicesViewModel) = viewModel.loadInvoices()

        /**
         * This behaves exactly like the instance method, including the unchanged return when
         * offline.
         */
        @JvmStatic
        suspend fun checkInvoiceStatus(viewModel: InvoicesViewModel, invoice: Invoice) = viewModel.checkInvoiceStatus(invoice)
    }
}
