/*
 * Shows the account deactivation screen and connects it to two view models. The layout is inflated
 * with AccountDeactivationViewModel bound to it. Once the view exists, that model's LiveData
 * drives the screen's texts, button clicks, the email composer, error toasts and updates to
 * OnboardingViewModel. A refreshed user is passed on with setUser, and a true onboarding event
 * copies termsFlag into completed. Observers are registered against the view lifecycle, so
 * onObserve has to run after onCreateView has returned a view.
 */
package deactivation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.AccountDeactivationBinding
import app.util.jalritia.BindingAdapters
import app.viewmodel.FragmentViewModelFactoryProvider
import app.viewmodel.LazyInitializer
import app.viewmodel.ObserverAdapter
import ui.onboarding.profile.FragmentLambda
import delegates.FragmentViewModelDelegate
import timber.log.Timber
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel

class AccountDeactivationFragment : AccountDeactivationFragmentBase() {

    private val onboardingViewModel: OnboardingViewModel by FragmentViewModelDelegate.create(
        this,
        OnboardingViewModel::class,
        FragmentLambda(this, 9),
        FragmentLambda(this, 10),
        FragmentLambda(this, 11)
    )

    /**
     * The view model store and creation extras come from an owner that is resolved only when this
     * view model is first read; LazyThreadSafetyMode.NONE does no locking for that first
     * resolution.
     */
    private val deactivationViewModel: AccountDeactivationViewModel by run {
        // The owner of the view model store is resolved lazily.
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(FragmentLambda(this, 12), 22)) as Lazy<ViewModelStoreOwner>
        // ViewModelStoreProvider kind 0 yields the owner's viewModelStore, and kind 1 yields its
        // default creation extras, or CreationExtras.Empty when the owner has no default factory.
        FragmentViewModelDelegate.create(
            this,
            AccountDeactivationViewModel::class,
            ViewModelStoreProvider(owner, 0),
            ViewModelStoreProvider(owner, 1),
            FragmentViewModelFactoryProvider(this, owner, 15)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AccountDeactivationBinding = AccountDeactivationBinding.inflate(
            inflater, container, false
        )
        binding.viewModel = deactivationViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update; the view
        // lifecycle stops them once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onObserve()
    }

    private fun onObserve() {
        // The screen's texts: what happened to the account, when, and what it means.
        val view = requireView()
        deactivationViewModel.titleText.observe(viewLifecycleOwner) { BindingAdapters.setText(view.findViewById(R.id.deactivationTitle), it) }
        deactivationViewModel.messageText.observe(viewLifecycleOwner) { BindingAdapters.setText(view.findViewById(R.id.deactivationMessage), it) }
        deactivationViewModel.noteText.observe(viewLifecycleOwner) { BindingAdapters.setText(view.findViewById(R.id.deactivationNote), it) }
        // Clicks only report to the view model; their results come back through the observers
        // registered below.
        view.findViewById<View>(R.id.deactivationContact).setOnClickListener { deactivationViewModel.onContactClicked() }
        view.findViewById<View>(R.id.deactivationCheckAgain).setOnClickListener { deactivationViewModel.onCheckAgainClicked() }
        deactivationViewModel.userLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter<User>({ user -> onboardingViewModel.setUser(user) }, 29, false)
        )

        deactivationViewModel.emailEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter<EmailAddress>({ email ->
                val context: Context? = activity as? OnboardingActivity
                if (context != null) {
                    val targetEmail = email.targetEmail
                    val intent = Intent(Intent.ACTION_SENDTO)
                    // ACTION_SENDTO with a mailto URI targets only apps that handle email, and the
                    // address goes straight into the URI.
                    intent.data = Uri.parse("mailto:$targetEmail")
                    // When no app can handle the intent, startActivity throws; the error is logged
                    // and the screen stays open.
                    try {
                        context.startActivity(intent)
                    } catch (e: Throwable) {
                        Timber.e(e, "Could not open email composer app")
                    }
                }
            }, 29, false)
        )

        deactivationViewModel.errorMessage.observe(
            viewLifecycleOwner,
            ObserverAdapter<String>({ errorMessage ->
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }, 29, false)
        )

        deactivationViewModel.onboardingEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean>({
                // False events are ignored, so completion changes only when the flag is true.
                if (it) {
                    onboardingViewModel.completed.value = onboardingViewModel.termsFlag.value
                }
            }, 29, false)
        )
    }
}
