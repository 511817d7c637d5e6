package no.talrebex.jalritia.ui.profile

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.profile.SubscriptionDialogEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import no.talrebex.jalritia.R
import app.observer.VoucherCodeObserver
import app.profile.PolygonClickListener
import app.profile.SubscriptionDialogHandler
import app.ui.binding.SubscriptionCardBinding
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity

/**
* Fragment embedded in ProfileActivity that hosts the subscription card UI.
* Observes events from CurrentSubscriptionViewModel and delegates their handling.
*/
class SubscriptionCardFragment : PolygonClickListener() {

    /** ViewModel holding the current subscription state and events. */
    val viewModel: CurrentSubscriptionViewModel by viewModels()

    /** Data binding object. */
    private var binding: SubscriptionCardBinding? = null

    // region Navigation.
    /**
    * Opens onboarding in product selection mode for an existing user.
    */
    fun showOnboardingProfile() {
        // The cast throws if the fragment is detached or hosted by any activity other than
        // ProfileActivity, so call this only while attached there.
        val activity = (activity as ProfileActivity)
        val openOnboardingProfile = Intent(activity, OnboardingActivity::class.java)

        openOnboardingProfile.putExtra("key_is_new_user", false)
        openOnboardingProfile.putExtra("key_is_product_selection", true)

        activity.startActivity(openOnboardingProfile)
    }

    /**
     * Pays what the rider owes, so the pass can renew again.
     */
    fun startRepayment() {
        viewModel.viewModelScope.launch { viewModel.payOffUnpaidOrders() }
    }
    // endregion

    // region Lifecycle.
    /**
    * Inflate layout and bind ViewModel for the fragment.
    *
    * @param inflater Layout inflater.
    * @param container Optional parent.
    * @param savedInstanceState Previous state if reloading.
    * @return Root view of the layout.
    */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself; attaching here too would give the view a parent twice and throw.
        val inflatedBinding = SubscriptionCardBinding.inflate(inflater, container, false)
        inflatedBinding.vm = viewModel
        // Ties LiveData in the layout to the view's lifecycle, so updates stop when the view is
        // destroyed even if the fragment lives on.
        inflatedBinding.lifecycleOwner = viewLifecycleOwner
        binding = inflatedBinding
        return inflatedBinding.root
    }

    /**
    * Clean up binding when view is destroyed.
    */
    override fun onDestroyView() {
        // The fragment can outlive its view; dropping the binding releases the view tree. binding
        // is null outside onCreateView..onDestroyView, hence the safe calls.
        binding = null
        super.onDestroyView()
    }

    /**
    * Set up observers and UI elements after the view is created.
    *
    * @param view Root view.
    * @param savedInstanceState Previous state.
    */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner so they are removed with the view; the next
        // onViewCreated then registers fresh ones instead of stacking duplicates.
        viewModel.voucherCodeToDisplay.observe(viewLifecycleOwner, VoucherCodeObserver(this, view))
        viewModel.showBuyPassDialogEvent.observe(viewLifecycleOwner, SubscriptionDialogHandler(this, SubscriptionDialogEvent.BUY_PASS))
        viewModel.showAutoPaymentDialogEvent.observe(viewLifecycleOwner, SubscriptionDialogHandler(this, SubscriptionDialogEvent.AUTO_PAYMENT))
        viewModel.showFreezeOptionsDialogEvent.observe(viewLifecycleOwner, SubscriptionDialogHandler(this, SubscriptionDialogEvent.FREEZE_OPTIONS))
        viewModel.showConfirmCancelFreezeDialogEvent.observe(viewLifecycleOwner, SubscriptionDialogHandler(this, SubscriptionDialogEvent.CONFIRM_CANCEL_FREEZE))
        viewModel.showCancelFreezeOptionsDialogEvent.observe(viewLifecycleOwner, SubscriptionDialogHandler(this, SubscriptionDialogEvent.CANCEL_FREEZE_OPTIONS))

        binding?.renewalCta?.apply {
            // The or keeps the flags already set and only adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // Buying a pass: the products to choose from, or the warning while the account is
        // suspended.
        view.findViewById<View>(R.id.buy_pass).setOnClickListener {
            if (viewModel.user.value?.isSuspended == true) viewModel.showBuyPassDialogEvent.value = Unit else showOnboardingProfile()
        }
        // A pass can be frozen, and its freeze cancelled, on the system's pages.
        view.findViewById<View>(R.id.freeze_pass).setOnClickListener { viewModel.onFreezeClicked() }
        view.findViewById<View>(R.id.cancel_freeze).setOnClickListener { viewModel.onCancelFreezeClicked() }
        viewModel.user.observe(viewLifecycleOwner) { user ->
            view.findViewById<View>(R.id.freeze_actions).visibility = if (user?.subscription != null) View.VISIBLE else View.GONE
        }
        // Redeeming a voucher: the voucher code input, empty.
        view.findViewById<View>(R.id.voucher_code).setOnClickListener { viewModel.voucherCodeToDisplay.value = "" }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext()).setMessage(it).setPositiveButton(R.string.general_button_ok, null).show()
        }
    }

    /** Back from buying or redeeming: the card shows the rider's pass as the server has it. */
    override fun onStart() {
        super.onStart()
        viewModel.viewModelScope.launch {
            runCatching { viewModel.userRepository.refreshCurrentUser() }.getOrNull()?.let { viewModel.user.value = it }
        }
    }
    // endregion
}
