/*
 * Manages the stored payment card and, where the system offers one, the wallet. The two banners
 * turn view model state into view states through cardState and walletState, and their click events
 * choose between a confirmation dialog, the payment provider's setup page, or another profile
 * fragment. The setup page is shown under SETUP_REQUEST, and its result comes back to the listener
 * registered in onCreate, which reloads the card and reports a new one to the host. The binding
 * lives only between onCreateView and onDestroyView.
 */
package app.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.binding.CardAndWalletBannerBinding
import app.wallet.payment.WalletTopUpFragment
import app.wallet.payment.web.PaymentWebFragment
import common.BindingValue
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.CardPaymentMethod
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel
import no.talrebex.jalritia.ui.profile.payments.PaymentWrapperViewModel
import no.talrebex.jalritia.ui.profile.payments.WalletBannerAction
import wallet.WalletBannerState

/**
 * The stored payment method screen: the card, removing it, adding one on the payment provider's
 * setup page, and the wallet (its balance, topping it up, its transactions) where the system has
 * one.
 */
class PaymentMethodFragment : HiltFragmentBaseC() {
    /** What the screen tells its host: the payment method changed. */
    sealed interface PaymentFragmentEvent {
        object Updated : PaymentFragmentEvent
    }

    val viewModel by viewModels<PaymentMethodViewModel>()
    private val walletViewModel by viewModels<PaymentWrapperViewModel>()
    private var binding: CardAndWalletBannerBinding? = null

    /**
     * The listener is registered in onCreate, not with the view, so a result that arrives while
     * the view is being recreated is still received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setup page closed: the card the rider may have added there is loaded, and a new one
        // is reported to the payments screen (PaymentResultListener, "PaymentMethodUpdateRequest").
        setFragmentResultListener(SETUP_REQUEST) { _, _ ->
            viewModel.viewModelScope.launch {
                addPaymentMethod(viewModel)
                if (isAdded && viewModel.paymentMethod.value != null) {
                    setFragmentResult("PaymentMethodUpdateRequest", bundleOf("KEY_PAYMENT_METHOD_UPDATED" to true))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CardAndWalletBannerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    /**
     * The binding is dropped so the fragment does not keep the destroyed view hierarchy alive.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is never null here, because onCreateView sets the binding before onViewCreated
        // runs.
        val binding = binding!!
        binding.toolbar.setTitle(R.string.wpay_payment_method_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        viewModel.paymentMethod.observe(viewLifecycleOwner) { binding.cardBanner.setViewState(cardState(it)) }
        // GO_TO_PAYMENT with a stored card is the remove button and asks for confirmation. Every
        // other click opens the setup page: GO_TO_PAYMENT without a card (the add button) and
        // ADD_PAYMENT (the change button).
        binding.cardBanner.cardBannerEvent.observe(viewLifecycleOwner) { event ->
            if (event == PaymentCardBannerEvent.GO_TO_PAYMENT && viewModel.paymentMethod.value != null) {
                confirm(R.string.wpay_remove_card, R.string.wpay_remove_card_message, PaymentDialogClickListener(this, 1))
            } else {
                viewModel.viewModelScope.launch { viewModel.openSetupPage() }
            }
        }
        // The web page is shown on the parent fragment manager with SETUP_REQUEST, the same key
        // the onCreate listener waits on.
        viewModel.setupPageEvent.observe(viewLifecycleOwner) { url ->
            PaymentWebFragment.newInstance(url, SETUP_REQUEST).show(parentFragmentManager, "payment")
        }

        walletViewModel.walletSupported.observe(viewLifecycleOwner) { binding.setCardState(it) }
        viewModel.walletBalance.observe(viewLifecycleOwner) { binding.walletBanner.setViewState(walletState(it)) }
        // The secondary button opens the transactions. A primary click with no balance asks to
        // activate the wallet, and with a balance it opens the top-up.
        binding.walletBanner.walletBannerEvent.observe(viewLifecycleOwner) { event ->
            val activity = requireActivity() as ProfileActivity
            when {
                event.content == WalletBannerAction.ButtonSecondClick ->
                    activity.showFragment(WalletFragment(), "Wallet")
                viewModel.walletBalance.value == null ->
                    confirm(R.string.wpay_wallet_activate, R.string.wpay_wallet_activate_message, PaymentDialogClickListener(this, 0))
                else -> activity.showFragment(WalletTopUpFragment(), "WalletTopUp")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollectContinuation(this@PaymentMethodFragment).invoke(this) }
        // The wallet and its balance are loaded where the app's configuration offers a wallet.
        viewLifecycleOwner.lifecycleScope.launch { PaymentMethodWalletCheck(this@PaymentMethodFragment, null).invoke(this, null) }

        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * While the screen is resumed: each time the system's wallet setting says the wallet is
     * offered, the balance is loaded again (so it is fresh after a top-up).
     */
    suspend fun collectWalletCheckFlow() {
        // collect suspends for as long as the calling coroutine runs, so every emission that
        // reports a supported wallet reloads the payment methods.
        walletViewModel.walletSupported.asFlow().collect { supported ->
            if (supported) viewModel.reloadPaymentMethods()
        }
    }

    /**
     * The positive button reuses the dialog title as its label, for example "remove card". The
     * negative button only closes the dialog.
     */
    private fun confirm(title: Int, message: Int, action: PaymentDialogClickListener) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(title, action)
            .setNegativeButton(R.string.general_cancel, null)
            .show()
    }

    /**
     * With no card there is no secondary button. With a card, the title is "brand •••• last4",
     * trimmed so that a blank brand leaves no leading space. An expired card shows a warning in
     * place of its expiry, and removing is enabled only when card.isRemovable.
     */
    private fun cardState(card: CardPaymentMethod?) = if (card == null) {
        PaymentCardBannerViewState(BindingValue(R.string.title_warning_no_credentials), BindingValue(R.string.payment_method_missing_status),
            R.string.add_payment_card, true, null, false)
    } else {
        PaymentCardBannerViewState(BindingValue(text = "${card.displayBrand} •••• ${card.last4Digits}".trim()),
            if (card.isExpired) BindingValue(R.string.title_warning_unavailable_credentials) else BindingValue(text = card.expiryText),
            R.string.wpay_remove_card, card.isRemovable, R.string.action_change_payment_method, true)
    }

    /**
     * A null balance means the wallet is not active: the subtitle is empty, the button offers
     * activation, and the transactions button is hidden.
     */
    private fun walletState(balance: String?) = if (balance == null) {
        WalletBannerState(R.drawable.ic_money_added, BindingValue(R.string.wpay_wallet_title), BindingValue(),
            R.string.wpay_wallet_activate, true, null, false)
    } else {
        WalletBannerState(R.drawable.ic_money_added, BindingValue(R.string.wpay_wallet_title), BindingValue(text = balance),
            R.string.wallet_top_up, true, R.string.wpay_wallet_transactions, true)
    }

    companion object {
        /**
         * Shared by the result listener and the web fragment it opens, so the result reaches the
         * right listener.
         */
        private const val SETUP_REQUEST = "PaymentSetupWebRequest"
    }
}
