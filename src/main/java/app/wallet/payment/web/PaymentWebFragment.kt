package app.wallet.payment.web

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import no.talrebex.jalritia.ui.payment.PaymentWebViewModel
import app.ui.binding.WebViewToolbarBinding
import no.talrebex.jalritia.R
import payment.PaymentStatus

/**
 * The payment provider's page (ARG_WEB_URL) over the screen that opened it. When the rider closes
 * it, the opener gets a result under ARG_REQUEST_KEY whose KEY_PAYMENT_WEB_FLOW_STATUS is PENDING:
 * the page can't tell the app whether it was paid, so the opener asks the platform.
 */
class PaymentWebFragment : DialogFragment() {

    private var binding: WebViewToolbarBinding? = null
    /** The page shown and how its flow ended, kept across the dialog's recreation. */
    private val viewModel: PaymentWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebViewToolbarBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { dismiss() }
        }
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            if (viewModel.url.isEmpty()) viewModel.url = requireArguments().getString(ARG_WEB_URL)!!
            loadUrl(viewModel.url)
        }
    }

    override fun onStart() {
        super.onStart()
        // The page fills the screen: its view, inflated without a parent, would only wrap the toolbar.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isStateSaved) {
            // The page can't tell whether it was paid: the flow ends pending.
            viewModel.state = PaymentStatus.PENDING
            parentFragmentManager.setFragmentResult(
                requireArguments().getString(ARG_REQUEST_KEY)!!,
                bundleOf(KEY_PAYMENT_WEB_FLOW_STATUS to viewModel.state.name)
            )
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_WEB_URL = "ARG_WEB_URL"
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val KEY_PAYMENT_WEB_FLOW_STATUS = "KEY_PAYMENT_WEB_FLOW_STATUS"

        fun newInstance(url: String, requestKey: String) = PaymentWebFragment().apply {
            arguments = bundleOf(ARG_WEB_URL to url, ARG_REQUEST_KEY to requestKey)
        }
    }
}
