/*
 * Shows the top-up success screen bound to WalletTopUpSuccessViewModel. Its done button pops the
 * activity's back stack, and TAG names the screen when WalletTopUpFragment swaps it in.
 */
package app.wallet.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.HiltScreenFragment
import app.ui.binding.WalletTopUpSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpSuccessViewModel

@AndroidEntryPoint
class WalletTopUpSuccessFragment : HiltScreenFragment() {

    private val viewModel by viewModels<WalletTopUpSuccessViewModel>()

    /**
     * Held only from onCreateView to onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var binding: WalletTopUpSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = WalletTopUpSuccessBinding.inflate(inflater, container, false).apply {
            viewModel = this@WalletTopUpSuccessFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity's fragment manager, not this fragment's parent manager, to pop the top
        // back-stack entry.
        binding?.doneButton?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Passed to ProfileActivity.replace by WalletTopUpFragment on TopUpSuccessEvent.
         */
        const val TAG = "WalletTopUpSuccess"
    }
}
