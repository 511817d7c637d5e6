package app.wallet.payment.web

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import no.talrebex.jalritia.ui.payment.PaymentWebViewModel
import payment.PaymentStatus

/**
 * The payment provider's checkout page (ARG_WEB_URL). When the page sends the rider to its
 * success, cancel or pending address, or the rider closes it, the screen ends and tells how under
 * ARG_REQUEST_KEY (RESULT_STATUS, a PaymentStatus name); the order's real state is the server's.
 */
class PaymentWebFragment : DialogFragment() {
    val viewModel: PaymentWebViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.url = requireArguments().getString(ARG_WEB_URL).orEmpty()
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    onPageAddress(request.url)
            }
            loadUrl(viewModel.url)
        }
    }

    /** The page went to uri: the flow ends when it is the provider's answer. */
    fun onPageAddress(uri: Uri): Boolean {
        val status = when (uri.lastPathSegment?.lowercase()) {
            "success" -> PaymentStatus.SUCCEEDED
            "cancel" -> PaymentStatus.CANCELLED
            "pending" -> PaymentStatus.PENDING
            else -> return false
        }
        finish(status)
        return true
    }

    /** Ends the flow with status and closes the page. */
    fun finish(status: PaymentStatus) {
        viewModel.state = status
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A page closed before the provider answered is a cancelled payment.
        val status = if (viewModel.state == PaymentStatus.UNDEFINED) PaymentStatus.CANCELLED else viewModel.state
        requireArguments().getString(ARG_REQUEST_KEY)?.let { setFragmentResult(it, bundleOf(RESULT_STATUS to status.name)) }
    }

    companion object {
        const val ARG_WEB_URL = "ARG_WEB_URL"
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val RESULT_STATUS = "RESULT_STATUS"
    }
}
