/*
 * Builds the success message shown after a wallet top-up: each user emission becomes the thank-you
 * string followed by a space and the formatted wallet balance.
 */
package no.talrebex.jalritia.ui.profile.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.state.CurrencyFormatter
import no.talrebex.jalritia.R
import app.session.UserSessionManager
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider

class WalletTopUpSuccessViewModel(
    userRepository: UserSessionManager,
    private val currencyFormatter: CurrencyFormatter,
    schedulerProvider: SchedulerProvider
) : ViewModel() {

    private val resourcesProvider = ResourcesProvider(schedulerProvider.context)

    @JvmField
    val userLiveData = userRepository.userStateFlowShared.map { user ->
        user?.wallet?.let {
            // The balance is formatted in the wallet's own currency.
            val formattedAmount = currencyFormatter.getFormattedCurrency(it.balance, it.currency)
            val thankYouMessage = resourcesProvider.getString(R.string.wallet_top_up_successful_thank_you)
            "$thankYouMessage $formattedAmount"
        }
    }
}
