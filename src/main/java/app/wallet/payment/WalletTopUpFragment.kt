/*
 * Shows the wallet top-up form and relays between its view, WalletTopUpViewModel and an
 * activity-scoped PaymentsBottomSheetViewModel. The top-up model's LiveData drives the amount
 * radios, the amount field's focus, the payment-method sheet and one-off events. The fragment
 * answers each event with a dialog, a web payment screen or a switch to the success screen. The
 * method chosen in the sheet flows back through the shared model into the top-up model. Any result
 * posted under "PaymentWebRequest" triggers topUpDummy.
 */
package app.wallet.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.main.actions.DialogClickListener
import app.ui.binding.WalletTopUpBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.dialog.AppAlertDialogBuilder
import app.util.keyboard.hideKeyboard
import app.util.keyboard.inputMethodManager
import app.wallet.payment.web.PaymentWebFragment
import dagger.hilt.android.AndroidEntryPoint
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel
import payments.PaymentsBottomSheetFragment

@AndroidEntryPoint
class WalletTopUpFragment : Fragment() {

    /** The graph's view model factory, through the host activity (no Hilt base of its own). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Scoped to this fragment; both lookups use the activity's factory through the override above.
     */
    private val walletTopUpViewModel by viewModels<WalletTopUpViewModel>()
    /**
     * Scoped to the activity, so the payment sheet can reach this same instance and hand the
     * chosen method back.
     */
    private val bottomSheetViewModel by activityViewModels<PaymentsBottomSheetViewModel>()

    /**
     * The form's sheet state; the merged SwitchingFocusChangeListener (kind 1) collapses it (4)
     * when a field takes focus. The form is shown as a plain screen here, so it drives no view.
     */
    val behavior = BottomSheetBehavior<View>()

    fun viewModel(): WalletTopUpViewModel = walletTopUpViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; observers reach views through binding?. so
     * they do nothing while no view exists.
     */
    private var binding: WalletTopUpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is in place before the web screen answers; the key matches
        // ARG_REQUEST_KEY below, and the result bundle is ignored.
        setFragmentResultListener("PaymentWebRequest") { _, _ ->
            walletTopUpViewModel.topUpDummy()
        }
    }

    /**
     * Setup the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout gets the view model, and viewLifecycleOwner stops its LiveData bindings when
        // the view is destroyed.
        val binding = WalletTopUpBinding.inflate(inflater, container, false).apply {
            viewModel = walletTopUpViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    /**
     * Observes the state and events of [WalletTopUpViewModel] and the selected payment method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True calls findFocus on the amount field. False clears its focus and hides the keyboard,
        // skipped when the window has no token.
        walletTopUpViewModel.amountFocusGranted.observe(viewLifecycleOwner) { isFocused ->
            if (isFocused) binding?.amountInput?.findFocus()
            else {
                binding?.amountInput?.clearFocus()
                activity?.window?.decorView?.windowToken?.let {
                    activity?.inputMethodManager()?.hideKeyboard(it)
                }
            }
        }

        // Reports focus changes on the amount field back to the view model.
        binding?.amountInput?.setOnFocusChangeListener { _, hasFocus ->
            walletTopUpViewModel.onAmountFocusChange(hasFocus)
        }

        // Maps predefined positions to radios: 1 to radioAmount3, 2 to radioAmount5, 3 to
        // radioAmount4, 4 to radioAmount2. Any other position is ignored. For example, position 2
        // with text "10" sets radioAmount5's text and checked state. The custom option only sets
        // radioAmount1's checked state, never its text. Radios missing from a list keep their old
        // state.
        walletTopUpViewModel.paymentOptions.observe(viewLifecycleOwner) { options ->
            for (option in options) {
                if (option is PredefinedPaymentOption){
                    when (option.position) {
                        1 -> {
                            binding?.radioAmount3?.text = option.text
                            binding?.radioAmount3?.isChecked = option.checked
                        }
                        2 -> {
                            binding?.radioAmount5?.text = option.text
                            binding?.radioAmount5?.isChecked = option.checked
                        }
                        3 -> {
                            binding?.radioAmount4?.text = option.text
                            binding?.radioAmount4?.isChecked = option.checked
                        }
                        4 -> {
                            binding?.radioAmount2?.text = option.text
                            binding?.radioAmount2?.isChecked = option.checked
                        }
                        else -> {}
                    }
                }
                else if (option is CustomPaymentOption) {
                    binding?.radioAmount1?.isChecked = option.checked
                }
            }
        }

        // Show false does nothing, so it never dismisses a sheet that is open. The methods go into
        // the shared model before the sheet is shown, so the sheet can read them.
        walletTopUpViewModel.paymentMethodsDialogViewState.observe(viewLifecycleOwner) { paymentMethodsDialogViewState ->
            if (paymentMethodsDialogViewState.show) {
                bottomSheetViewModel.setPaymentMethods(paymentMethodsDialogViewState.paymentMethods)

                PaymentsBottomSheetFragment().show(
                    childFragmentManager,
                    "payment_bottom_sheet_dialog"
                )
            }
        }

        // LiveData sends its last value to each new observer, so a recreated view passes the last
        // chosen method to onPaymentMethodSelected again.
        bottomSheetViewModel.paymentMethod.observe(viewLifecycleOwner) { paymentMethod ->
            walletTopUpViewModel.onPaymentMethodSelected(paymentMethod)
        }

        walletTopUpViewModel.walletTopUpEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ShowDialogEvent -> {
                    // Proceed starts topUpDummy directly; cancel only dismisses.
                    AppAlertDialogBuilder(requireContext())
                        .setTitle(event.content.title)
                        .setMessage(event.content.message)
                        .setPositiveButton(R.string.profile_wallet_top_up_proceed_button) { _, _ ->
                            walletTopUpViewModel.topUpDummy()
                        }
                        .setNegativeButton(R.string.general_cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
                is ConfirmTopUpEvent -> {
                    // Proceed is handled by DialogClickListener, built with 4 and this fragment. A
                    // null cancel listener still closes the dialog.
                    AppAlertDialogBuilder(requireContext())
                        .setTitle(event.content.title)
                        .setMessage(event.content.message)
                        .setPositiveButton(R.string.wallet_top_up, DialogClickListener(4, this))
                        .setNegativeButton(R.string.general_cancel, null)
                        .show()
                }
                is OpenWebEvent -> {
                    // Shown on parentFragmentManager, the same manager the onCreate result
                    // listener uses, so the result key reaches it.
                    val paymentWebFragment = PaymentWebFragment()
                    paymentWebFragment.arguments = Bundle().apply {
                        putString("ARG_WEB_URL", event.url)
                        putString("ARG_REQUEST_KEY", "PaymentWebRequest")
                    }
                    paymentWebFragment.show(parentFragmentManager, "payment")
                }
                is ErrorEvent -> {
                    // Title comes from the error's source and message from its errorText.
                    AppAlertDialogBuilder(requireContext())
                        .setTitle(event.error.source.title)
                        .setMessage(event.error.errorText)
                        .setPositiveButton(R.string.general_button_ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
                is TopUpSuccessEvent ->{
                    // Throws ClassCastException unless the host is ProfileActivity.
                    val activity = requireActivity() as ProfileActivity
                    val successFragment = WalletTopUpSuccessFragment()
                    // Drops the activity's top back-stack entry before the success screen is
                    // swapped in under its TAG.
                    activity.supportFragmentManager.popBackStack()
                    activity.replace(successFragment, WalletTopUpSuccessFragment.TAG)
                }
            }
        }
    }

    /**
     * Released before super so the fragment holds no views past the view's lifetime.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
