package no.talrebex.jalritia.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.main.actions.ActivityInjector
import app.main.actions.CheckedChangeDispatcher
import app.main.actions.EmailConfirmation
import app.main.actions.EmailConfirmationCheck
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.main.actions.OpenHelpEvent
import app.main.actions.OpenProfileEvent
import app.main.actions.OpenScannerEvent
import app.main.actions.PushSettingsObserver
import app.main.actions.OpenSettingsEvent
import app.main.actions.ProductSelection
import app.main.actions.VoucherCodeInput
import app.main.actions.VehicleDetails
import app.vehicle.ui.VehicleDetailsFragment
import app.ui.binding.MainActivityBinding
import base.BaseActivity
import camera.QrScannerFragment
import io.intercom.android.sdk.Intercom
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import no.talrebex.jalritia.App
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.profile.ProfileActivity

/**
 * The main screen: the map and what opens over it in the navigation host, the superpowers drawer,
 * and the actions MainViewModel posts.
 */
class MainActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    @JvmField
    var injected = false

    private val viewModel: MainViewModel by viewModels()

    // Inflated on first use, inside BaseActivity.onCreate (which shows getRootView()): the layout's
    // FragmentContainerViews need the fragment host that super.onCreate attaches.
    private val binding: MainActivityBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
    }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    override fun getRootView(): View = binding.root

    /**
     * Where the superpowers switches store their values.
     */
    fun settings(): MainViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        binding.viewModel = viewModel
        binding.invalidateAll()
        lifecycle.addObserver(PushSettingsObserver(this, viewModel))

        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.nav_main)
            supportFragmentManager.beginTransaction()
                .replace(R.id.navHostFragment, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }

        val switches = binding.appBarContainer
        switches.firstSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        switches.secondSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
        switches.thirdSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 2))
        viewModel.superpowersState.observe(this) { state ->
            binding.drawerLayout.setDrawerLockMode(
                if (state.isDrawerAllowed) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
            // The action bar's drawer button, for a rider with superpowers only.
            binding.root.findViewById<Toolbar>(R.id.toolbar).apply {
                navigationIcon = null
                if (state.isDrawerAllowed) {
                    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_drawer_superpowers)
                    navigationContentDescription = getString(R.string.superpowers_drawer)
                    setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
                }
            }
            switches.firstSwitch.isChecked = state.isStationPolygonsChecked
            switches.secondSwitch.isChecked = state.isCityLimitsChecked
            switches.thirdSwitch.isChecked = state.isShowUnlockDiagnosticsChecked
        }

        viewModel.events.observe(this) { action ->
            when (action) {
                // The system asks the rider to confirm their email: onboarding's confirmation screen.
                is EmailConfirmation -> {
                    viewModel.emailConfirmationState.isShown.value = true
                    startActivity(Intent(this, OnboardingActivity::class.java).putExtra("key_destination", R.id.emailConfirmationFragment))
                }
                OpenProfileEvent, OpenSettingsEvent -> startActivity(Intent(this, ProfileActivity::class.java))
                // Products are chosen in onboarding's product selection, as from the profile.
                // A voucher code: the voucher screens, the code filled in.
                is VoucherCodeInput -> startActivity(OnboardingActivity.voucherIntent(this, action.voucherCode.value))
                is ProductSelection -> startActivity(
                    Intent(this, OnboardingActivity::class.java)
                        .putExtra("key_is_new_user", false)
                        .putExtra("key_is_product_selection", true)
                )
                // A vehicle to reserve or unlock (a scanned one, say) opens over the map.
                is VehicleDetails -> VehicleDetailsFragment.newInstance(action.vehicleDetails)
                    .show(supportFragmentManager, VehicleDetailsFragment.TAG)
                // The scanner: a stand-in for the camera's view over the map (QrScannerFragment).
                OpenScannerEvent -> QrScannerFragment().show(supportFragmentManager, "scanner")
                // Help is Intercom's help center.
                OpenHelpEvent -> Intercom.client().displayHelpCenter()
            }
        }

        // The signed-in rider's email, as the system requires it confirmed (EmailConfirmationCheck).
        lifecycleScope.launch {
            try {
                EmailConfirmationCheck(viewModel).check()
            } catch (e: Exception) {
                Timber.w(e, "Could not check the email confirmation")
            }
        }
        // Terms the rider has not agreed to (updated since): onboarding's updated terms screen.
        if (viewModel.userRepository.user?.agreedToTerms == false) {
            startActivity(Intent(this, OnboardingActivity::class.java).putExtra("key_destination", R.id.termsUpdatedFragment))
        }

        // A rejected authentication signs the rider out and starts onboarding again.
        viewModel.errorLiveData.observe(this) { isError ->
            if (isError == true) {
                (application as App).logout("Auth error (main)")
                startActivity(Intent(this, OnboardingActivity::class.java))
                finish()
            }
        }
    }
}
