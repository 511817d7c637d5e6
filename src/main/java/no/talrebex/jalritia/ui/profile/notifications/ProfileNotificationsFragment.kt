package no.talrebex.jalritia.ui.profile.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ToolbarButtonsBinding
import no.talrebex.jalritia.App
import no.talrebex.jalritia.R

/**
 * The notification settings (fragment_profile_notifications), opened from the profile's
 * notifications row: whether the rider lets the app notify, and a button to Android's notification
 * settings of the app, where it is turned off or on. Back on the main screen the server's user
 * follows (PushSettingsObserver).
 */
class ProfileNotificationsFragment : Fragment() {
    /** The graph's view model factory, through the host activity. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private val viewModel by viewModels<ProfileNotificationsViewModel>()
    private val pushManager get() = (requireActivity().application as App).pushManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ToolbarButtonsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_notifications, container, false)
        binding.toolbar.setTitle(R.string.wpay_notifications_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.button.setText(R.string.wpay_notifications_settings)
        binding.button.setOnClickListener { startActivity(pushManager.settingsIntent()) }
        @Suppress("UNCHECKED_CAST")
        viewModel.preferences.observe(viewLifecycleOwner) { rows ->
            val (_, enabled) = (rows as List<Pair<String, Boolean>>).single()
            binding.titleText.setText(R.string.wpay_notifications_push)
            binding.subtitleText.setText(if (enabled) R.string.wpay_notifications_on else R.string.wpay_notifications_off)
        }
        return binding.root
    }

    /** Read again each time the rider comes back from Android's settings. */
    override fun onResume() {
        super.onResume()
        viewModel.rawPreferences.value = mapOf(PUSH to pushManager.areNotificationsEnabled)
    }

    companion object {
        private const val PUSH = "push"
    }
}
