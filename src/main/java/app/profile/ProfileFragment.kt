package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.belnovio.BelnoVioCardFragment
import app.talvevex.sharedaypass.ObosPlacement
import app.talvevex.sharedaypass.ObosScreenFragment
import app.ui.HiltScreenFragment
import app.profile.payments.PaymentMethodFragment
import app.profile.payments.PaymentMethodsFragment
import app.ui.binding.ProfileFragmentBinding
import no.talrebex.jalritia.ui.profile.notifications.ProfileNotificationsFragment
import about.AboutFragment
import no.talrebex.jalritia.App
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.profile.ProfileViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import no.talrebex.jalritia.ui.triphistory.TripHistoryActivity
import ui.profile.edit.ProfileEditFragment

/**
 * The profile screen, first in ProfileActivity: opens the menu's screens over itself and asks
 * before logging out.
 */
class ProfileFragment : HiltScreenFragment() {
    private val viewModel: ProfileViewModel by viewModels()
    private var binding: ProfileFragmentBinding? = null

    fun viewModel(): ProfileViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ProfileFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as ProfileActivity
        viewModel.navigationEvent.observe(viewLifecycleOwner) { destination ->
            when (destination) {
                ProfileDestination.FIRST_MENU_ITEM -> startActivity(Intent(activity, TripHistoryActivity::class.java))
                ProfileDestination.SECOND_MENU_ITEM -> activity.showFragment(payments(), "PaymentMethods")
                // A wallet not active has no transactions yet: the payment method screen offers to activate it.
                ProfileDestination.THIRD_MENU_ITEM -> if (viewModel.userRepository.user?.hasWalletEnabled() == true) {
                    activity.showFragment(screen("app.profile.payments.WalletFragment"), "Wallet")
                } else activity.showFragment(PaymentMethodFragment(), "PaymentMethod")
                ProfileDestination.FIRST_LINK -> activity.showFragment(ProfileEditFragment(), "ProfileEdit")
                ProfileDestination.SECOND_LINK -> activity.showFragment(AboutFragment(), "About")
                ProfileDestination.PAYMENT_METHOD -> activity.showFragment(PaymentMethodFragment(), "PaymentMethod")
                ProfileDestination.NOTIFICATIONS -> activity.showFragment(ProfileNotificationsFragment(), "Notifications")
                else -> Timber.w("No screen for $destination.")
            }
        }
        // The partner rows: the transit card for a rider the server allows one, the OBOS panel (as
        // a whole screen) for a member.
        val partnerCard = view.findViewById<View>(R.id.profilePartnerCard)
        val obos = view.findViewById<View>(R.id.profileObos)
        viewModel.userRepository.userStateFlowShared.observe(viewLifecycleOwner) { user ->
            partnerCard.isVisible = user?.canAddAtmCard == true
            obos.isVisible = user?.isObosMember() == true
        }
        partnerCard.setOnClickListener { activity.showFragment(BelnoVioCardFragment(), "BelnoVioCard") }
        obos.setOnClickListener {
            val panel = ObosScreenFragment().apply { arguments = bundleOf("KEY_OBOS_SCREEN_PLACEMENT" to ObosPlacement.SCREEN.ordinal) }
            activity.showFragment(panel, "Obos")
        }
        // The notifications row (its icon and word) opens the notification settings.
        view.findViewById<View>(R.id.notificationsRow).setOnClickListener {
            viewModel.navigationEvent.value = ProfileDestination.NOTIFICATIONS
        }
        viewModel.logoutEvent.observe(viewLifecycleOwner) { event ->
            val dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.profile_logout_title)
            if (event == LogoutEvent.REQUEST_LOGOUT) {
                dialog.setMessage(R.string.profile_logout_message)
                    .setPositiveButton(R.string.profile_logout_title) { _, _ -> logOut() }
                    .setNegativeButton(R.string.general_cancel, null)
            } else {
                dialog.setMessage(R.string.no_connection)
                    .setPositiveButton(R.string.general_button_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            }
            dialog.show()
        }
        viewModel.loggedOut.observe(viewLifecycleOwner) {
            (activity.application as App).logout("Profile")
            // Signed out, the app starts again at onboarding (the signed-out main screen goes).
            startActivity(Intent(activity, no.talrebex.jalritia.ui.onboarding.OnboardingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }

    /**
     * A screen by name (the wallet), as ProfileActivity names this screen.
     */
    private fun screen(name: String) = parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, name)

    /**
     * The payments screen; a rider whose debt is an open invoice (and no unpaid order) is taken to
     * its invoices page.
     */
    private fun payments() = PaymentMethodsFragment().apply {
        val user = viewModel.userRepository.user
        if (user != null && user.hasUnpaidInvoices && !user.hasUnpaidOrders) {
            arguments = Bundle().apply { putInt(PaymentMethodsFragment.ARG_PAGE, PaymentMethodsFragment.PAGE_INVOICES) }
        }
    }

    /**
     * The log-out confirmation, as the merged DialogClickListener's kind 1 does it (that listener
     * also serves screens left out of the build): offline it only logs.
     */
    private fun logOut() {
        if (!viewModel.networkMonitor.isConnected.get()) {
            Timber.w("Absent network connectivity to perform logout.")
        } else {
            viewModel.analytics.logAction("Profile", "Log out")
            viewModel.viewModelScope.launch { LogOutCoroutine(viewModel, null).invoke(this) }
        }
    }
}
