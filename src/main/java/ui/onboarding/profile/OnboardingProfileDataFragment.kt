/*
 * Hosts the profile onboarding steps in a child container and drives them from an activity-scoped
 * OnboardingProfileDataViewModel. When the view is created, it registers observers for progress,
 * title, the visible item, messages and finishing. It then rebuilds the lists of items to ask for
 * and of required items from the current user, and either marks the flow completed or shows the
 * first item. A change of the visible item swaps the child step fragment, while back presses and
 * the child result request both call proceed().
 */
package ui.onboarding.profile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import compat.ColorResolver
import compat.DrawableUtils
import timber.log.Timber
import app.talvevex.sharedaypass.ObosScreenFragment
import app.ui.binding.OnboardingProfileDataBinding
import dagger.hilt.android.AndroidEntryPoint
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import app.session.currentUser
import app.session.isEmailRequired

/**
 * A fragment that asks the user for missing profile data, one [DataInputItem] at a time. Uses
 * [OnboardingProfileDataViewModel] to keep track of the items to ask for and of the progress.
 */
@AndroidEntryPoint
class OnboardingProfileDataFragment : OnboardingBaseFragment() {

    /**
     * Scoped to the activity, so step fragments that request the same type, such as the email
     * step, share this instance and its state.
     */
    private val profileDataViewModel by activityViewModels<OnboardingProfileDataViewModel>()
    val viewModel get() = profileDataViewModel

    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()

    private var binding: OnboardingProfileDataBinding? = null

    private var progressController: ProgressBarController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = OnboardingProfileDataBinding.inflate(inflater, container, false)
        binding.viewModel = profileDataViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any child step exists, with the fragment as owner so it
        // outlives view recreation; the result bundle is ignored.
        childFragmentManager.setFragmentResultListener("ObosConnectRequest", this) { _, _ ->
            // The Obos step has finished, continue with the next profile item
            profileDataViewModel.proceed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar back navigation
        binding?.toolbar?.setNavigationOnClickListener {
            // Dispatching instead of popping directly routes the toolbar arrow to the callback
            // registered below, which calls proceed().
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Setup component and theme attributes
        binding?.progressBar?.let { progressBar ->
            progressController = ProgressBarController(progressBar).apply {
                applyProgressTintList = true
            }
        }

        // Observers
        profileDataViewModel.progressLiveData.observe(viewLifecycleOwner) {
            progressController?.setProgress(it)
        }

        profileDataViewModel.titleLiveData.observe(viewLifecycleOwner) {
            binding?.toolbar?.setTitle(it)
        }

        profileDataViewModel.visibleItemLiveData.observe(viewLifecycleOwner) { item ->
            val containerId = binding?.fragmentsContainer?.id ?: return@observe
            // The step is added without a back stack entry and is tagged with the item's name;
            // each new item replaces the previous step.
            childFragmentManager.beginTransaction()
                .replace(containerId, createStepFragment(item), item.name)
                .commit()
        }

        profileDataViewModel.navigateBackLiveData.observe(viewLifecycleOwner) {
            if (it) childFragmentManager.popBackStack()
        }

        profileDataViewModel.errorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        profileDataViewModel.closeLiveData.observe(viewLifecycleOwner) {
            if (it) requireActivity().finish()
        }

        profileDataViewModel.messageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // Lifecycle
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Every back press, from the system or the toolbar, calls proceed() instead of the
                // default handling; the callback is removed together with the view.
                override fun handleOnBackPressed() {
                    profileDataViewModel.proceed()
                }
            }
        )

        profileDataViewModel.shouldClearAccountLiveData.observe(viewLifecycleOwner) {
            if (it) requireActivity().finish()
        }

        // This observer and the next one both react to the same true value: one finishes the
        // activity, the other reports completion to onboardingViewModel.
        profileDataViewModel.completedLiveData.observe(viewLifecycleOwner) {
            if (it) requireActivity().finish()
        }
        // A new rider's completed profile ends onboarding as a returning rider's sign-in does: the
        // main screen opens (OnboardingActivity's completed).
        profileDataViewModel.completedLiveData.observe(viewLifecycleOwner) {
            if (it) onboardingViewModel.completeReturningUser()
        }

        profileDataViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding?.toolbar?.isEnabled = !it
        }

        // Define required input types
        profileDataViewModel.apply {
            val mustAskForEmail = onboardingViewModel.mustAskForEmail
            // The view model outlives the view, so both lists are cleared before being rebuilt;
            // without this, a recreated view would append every item again.
            itemsToAskFor.clear()
            requiredItems.clear()
            val user = userRepository.currentUser

            // With no user, both lists stay empty, so the check below marks the flow completed at
            // once.
            if (user == null) {
                Timber.e("User is null, cannot ask for any profile input")
            } else {
                if (!user.hasName()) itemsToAskFor.add(DataInputItem.NAME)
                if (mustAskForEmail || !user.hasEmail()) itemsToAskFor.add(DataInputItem.EMAIL)
                // Requiring is decided apart from asking: a user who already has an email and is
                // not forced gets EMAIL in requiredItems but not in itemsToAskFor.
                if (systemMetadataRepository.isEmailRequired()) requiredItems.add(DataInputItem.EMAIL)
                if (!user.hasYearOfBirth()) itemsToAskFor.add(DataInputItem.BIRTH_YEAR)
                if (!user.hasGender()) itemsToAskFor.add(DataInputItem.GENDER)
                if (!user.hasPostalCode()) itemsToAskFor.add(DataInputItem.POSTAL_CODE)
                if (user.canAccessObosFunctionality(systemMetadataRepository.obosSettings()) &&
                    !user.isObosMember()
                ) {
                    itemsToAskFor.add(DataInputItem.OBOS)
                }

                // Logs, for example, "Ask for: NAME, EMAIL (required), GENDER, " with a trailing
                // separator.
                Timber.d(itemsToAskFor.fold("Ask for: ") { string, input ->
                    string + input.name.let {
                        if (requiredItems.contains(input)) "$it (required), " else "$it, "
                    }
                })
            }

            if (itemsToAskFor.isEmpty()) {
                Timber.d("No profile data items to ask for. Proceeding to map.")
                // The completion observers above are already registered, so this value finishes
                // the activity once the view lifecycle is active.
                completedLiveData.value = true
            } else {
                // Initialize data gather progress
                progressStep = 100 / (itemsToAskFor.size + 1)
                progressLiveData.value = progressStep
                nextEnabledLiveData.value = false
                currentIndex = 0

                // Start asking for data
                visibleDataInputItem = itemsToAskFor[0]
                titleLiveData.value = visibleDataInputItem.titleRes
                // Triggers the visible-item observer above, which places the first step fragment
                // in the container.
                visibleItemLiveData.value = visibleDataInputItem
                refreshVisibleItem()
                refreshProgress()
                Timber.d("Current profile item: $visibleDataInputItem")
            }
        }
    }

    companion object {

        /**
         * Used as an expression without else, so the when must cover every DataInputItem; a new
         * constant won't compile until it gets a branch here.
         */
        fun createStepFragment(dataInputItem: DataInputItem): Fragment =
            when (dataInputItem) {
                DataInputItem.NAME -> OnboardingProfileNameFragment()
                DataInputItem.EMAIL -> {
                    OnboardingProfileEmailFragment()
                }
                DataInputItem.BIRTH_YEAR -> OnboardingProfileBirthYearFragment()
                DataInputItem.GENDER -> OnboardingProfileGenderFragment()
                DataInputItem.POSTAL_CODE -> OnboardingProfilePostalCodeFragment()
                DataInputItem.OBOS -> {
                    // Obos screen in its profile placement
                    val bundle = Bundle()
                    bundle.putInt("KEY_OBOS_SCREEN_PLACEMENT", 0)
                    ObosScreenFragment().apply {
                        arguments = bundle
                    }
                }
            }

        /**
         * Sets a tinted copy of the given drawable on this image view.
         */
        fun ImageView.setTintedImage(drawableId: Int) {
            // mutate() gives this view its own drawable state, so the tint doesn't spread to other
            // drawables loaded from the same resource; a missing drawable leaves the view with no
            // image.
            val drawable: Drawable? = DrawableUtils.getDrawable(
                context,
                drawableId
            )?.mutate()

            drawable?.setTint(ColorResolver.getColor(context, 2131099810))

            setImageDrawable(drawable)
        }
    }
}
