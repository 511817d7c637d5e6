/*
 * Lists the user's invoices and drives paying them. The view model's invoice list feeds the
 * adapter, and a payment confirmation event opens a dialog that starts the payment. Later events
 * open the provider's web page or show toasts. The dialog only calls the view model, and every
 * outcome comes back as one of its events, so this screen keeps no payment state of its own.
 */
package app.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.CurrencyFormatter
import app.ui.binding.InvoicesBinding
import app.wallet.payment.web.PaymentWebFragment
import decoration.DividerDecoration
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel

/**
 * The invoices page of the payments screen: the invoices with their state, and paying the ones
 * awaiting payment with the stored card, through the provider's page where it asks for one.
 */
class InvoicesFragment : HiltBaseFragment() {

    val viewModel by viewModels<InvoicesViewModel>()
    /**
     * Must be assigned before onViewCreated, which passes it to the adapter; left unset, it throws
     * on access.
     */
    lateinit var currencyFormatter: CurrencyFormatter
    private var binding: InvoicesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: InvoicesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoices, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.invalidateAll()
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = InvoiceListAdapter(currencyFormatter)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerDecoration(view.context, R.drawable.payments_list_divider))
            this.adapter = adapter
        }
        // A fresh copy is submitted because ListAdapter ignores a list instance it already holds,
        // so an in-place change to the same list would never be diffed.
        viewModel.invoices.observe(viewLifecycleOwner) { adapter.submitList(it.toList()) }
        viewModel.paymentConfirmation.observe(viewLifecycleOwner) { summary ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.action_pay_invoices)
                .setMessage(getString(R.string.wpay_pay_invoices_message, summary.amount, summary.last4Digits))
                .setPositiveButton(R.string.action_pay_invoices) { _, _ ->
                    viewModel.viewModelScope.launch { viewModel.payInvoices(viewModel.awaitingPayment) }
                }
                .setNegativeButton(R.string.general_cancel, null)
                .show()
        }
        // The provider's page; its result goes to the payments screen (PaymentResultListener).
        viewModel.successEvent.observe(viewLifecycleOwner) { url ->
            PaymentWebFragment.newInstance(url as String, "InvoicePaymentWebRequest")
                .show(requireActivity().supportFragmentManager, "payment")
        }
        // The event carries a string resource id, which this Toast overload resolves.
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message as Int, Toast.LENGTH_LONG).show()
        }
        // Shows whatever the event holds as text, through toString.
        viewModel.retryEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
