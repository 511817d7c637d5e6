/*
 * Fetches the user's wallet transactions page by page from the repository, maps them to view
 * states and publishes them through transactions while isLoading tracks the fetch. A load starts
 * once at construction on viewModelScope and can be rerun through loadWalletTransactions or the
 * static companion entry.
 */
package no.talrebex.jalritia.ui.profile.payments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.DisposableSet
import app.state.CurrencyFormatter
import app.state.DateTimeUtils
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.WalletTransaction
import app.session.WalletRepository
import app.profile.payments.WalletTransactionMapper

class WalletTransactionsViewModel(
    private val walletRepository: WalletRepository,
    private val currencyFormatter: CurrencyFormatter
) : ViewModel() {

    val transactions = MutableLiveData<List<WalletTransactionViewState>>()
    @JvmField
    val isLoading = MutableLiveData(false)

    private val loader = DisposableSet(0)
    private val dateFormat = DateTimeUtils.getDateTimeFormat()

    init {
        viewModelScope.launch { loadTransactions() }
    }

    override fun onCleared() {
        loader.dispose()
    }

    /** Loads the transactions again (LoadWalletContinuation). */
    suspend fun loadWalletTransactions() = loadTransactions()

    private suspend fun loadTransactions() {
        try {
            isLoading.value = true

            val allTransactions = mutableListOf<WalletTransaction>()
            val limit = 200
            val maxPages = 5

            // Pages of 200 are requested at offsets 0, 200, 400, 600 and 800, so at most 1000
            // transactions are gathered.
            for (page in 0 until maxPages) {
                val transactionsPage = walletRepository.api.getTransactions(
                    offset = page * limit,
                    limit = limit
                )
                allTransactions.addAll(transactionsPage.second)
                // Items are added before hasNextPage is checked, so the last page's items are
                // kept.
                if (!transactionsPage.first.hasNextPage) break
            }

            val transactionStates = allTransactions.map { 
                WalletTransactionMapper.fromTransaction(it, currencyFormatter, dateFormat) 
            }

            // The list is replaced only after every page succeeds; a failure on any page discards
            // the pages already fetched.
            transactions.value = transactionStates
        } catch (e: Exception) {
            // a failed load leaves the current list unchanged
        } finally {
            // Runs on both success and failure, so the loading flag is cleared whether the load
            // completes or throws.
            isLoading.value = false
        }
    }

    companion object {
        /** The Java continuation's entry into the private load. */
        @JvmStatic
        suspend fun loadTransactions(viewModel: WalletTransactionsViewModel) = viewModel.loadTransactions()
    }
}
