package app.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.ToolbarTabsBinding
import no.talrebex.jalritia.ui.profile.payments.PaymentWrapperViewModel

class PaymentMethodsFragment : HiltFragmentBaseD() {

    private var binding: ToolbarTabsBinding? = null
    private val viewModel by viewModels<PaymentWrapperViewModel>()

    lateinit var navigator: PaymentsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so these listeners outlive view
        // recreation and results still arrive while the view is rebuilt.
        setFragmentResultListener("PaymentMethodUpdateRequest") { requestKey, result ->
            when (result.getEvent()) {
                PaymentMethodFragment.PaymentFragmentEvent.Updated -> {
                    // A payment method update refreshes both the wallet and the auto-recharge
                    // pages.
                    navigator.onWalletUpdate()
                    navigator.onAutoRechargeUpdate()
                }
            }
        }

        setFragmentResultListener("InvoicePaymentWebRequest") { requestKey, result ->
            when (result.deepLinkEvent) {
                PaymentDeepLink.SUCCESS -> {
                    // A successful result with no item only reloads invoices; item-scoped results
                    // come with a null event and go to the pager.
                    if (result.itemID == null) {
                        viewModel.loadInvoices(true)
                    }
                }

                null -> {
                    if (result.itemID != null) {
                        navigator.onPaymentResult(result.itemID, result.errorMessage)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val views = ToolbarTabsBinding.inflate(inflater, container, false)
        binding = views

        return views.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Tied to the view lifecycle, so deep links stop arriving once the view is destroyed.
        viewModel.performDeepLink.observe(viewLifecycleOwner) { deepLink ->
            navigator.onDeepLink(deepLink)
        }
    }
}
