package no.talrebex.jalritia.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.onboarding.redeem.ProductDetailsFragment
import no.talrebex.jalritia.model.ProductId
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.main.actions.ActivityInjector
import base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import navigation.BuySubscription
import navigation.Next
import navigation.Skip
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.main.MainActivity
import steps.PhoneAuthIdle

/**
 * Hosts onboarding's screens. Started with "key_is_product_selection" true it opens on the product
 * selection; the extras also reach OnboardingViewModel through its SavedStateHandle.
 */
class OnboardingActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    @JvmField
    var injected = false

    // Inflated on first use, inside BaseActivity.onCreate: the layout's FragmentContainerView needs
    // the fragment host that super.onCreate attaches.
    private val content: View by lazy { layoutInflater.inflate(R.layout.activity_onboarding, null) }

    val onboardingViewModel: OnboardingViewModel by viewModels()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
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

    override fun getRootView(): View = content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController = (supportFragmentManager.findFragmentById(R.id.onboardingNavHost) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.nav_onboarding)
        if (intent.getBooleanExtra("key_is_product_selection", false)) {
            graph.setStartDestination(R.id.productsFragment)
        }
        // Started with "key_is_voucher" true it opens on the voucher code input, given the
        // extras' VoucherCodeInputFragment.ARG_VOUCHER_CODE.
        if (intent.getBooleanExtra(KEY_IS_VOUCHER, false)) {
            graph.setStartDestination(R.id.voucherCodeInputFragment)
        }
        // Set on every creation: the controller restores its back stack onto the graph.
        navController.setGraph(graph, intent.extras)
        // Opened for one screen ("key_destination", e.g. the main screen's email confirmation): it
        // shows over the welcome, and going back from it closes onboarding.
        val destination = intent.getIntExtra("key_destination", 0)
        if (destination != 0) {
            if (savedInstanceState == null) navController.navigate(destination)
            navController.addOnDestinationChangedListener { _, shown, _ -> if (shown.id == R.id.welcomeFragment) finish() }
        }
        // Next follows the current screen's "next" action; skipping or finishing ends onboarding.
        onboardingViewModel.navigationEvent.observe(this) { event ->
            when (event) {
                Next -> if (navController.currentDestination?.getAction(R.id.next) != null) navController.navigate(R.id.next)
                // Buying needs an account: a rider not signed in signs up first (the choice,
                // isSubscriptionSelected, opens the products once onboarding is done).
                BuySubscription -> if (onboardingViewModel.isLoggedIn) navController.navigate(R.id.productsFragment) else {
                    onboardingViewModel.isSignUp = true
                    navController.navigate(R.id.next)
                }
                Skip -> finish()
            }
        }
        // A product's details link: that product's details.
        onboardingViewModel.showProductDetails.observe(this) { productId ->
            if (productId is ProductId) navController.navigate(R.id.productDetailsFragment, bundleOf(ProductDetailsFragment.ARG_PRODUCT_ID to productId.value))
        }
        // The phone step stored the number and consents: the SMS code step follows.
        onboardingViewModel.phoneAuthState.observe(this) { if (it == PhoneAuthIdle) onboardingViewModel.continueToNextStep() }
        // Done: the app goes on to the map (and the products over it when the rider chose to buy on
        // the welcome); a product selection returns to the screen that opened it.
        onboardingViewModel.completed.observe(this) {
            if (it) {
                if (!intent.getBooleanExtra("key_is_product_selection", false) && !intent.getBooleanExtra(KEY_IS_VOUCHER, false)) {
                    val main = Intent(this, MainActivity::class.java)
                    if (onboardingViewModel.isSubscriptionSelected) {
                        startActivities(arrayOf(main, Intent(this, OnboardingActivity::class.java).putExtra("key_is_product_selection", true)))
                    } else {
                        startActivity(main)
                    }
                }
                finish()
            }
        }
    }

    companion object {
        /** Opens on the voucher code input, for a signed-in rider; done returns to the opener. */
        const val KEY_IS_VOUCHER = "key_is_voucher"

        /** The voucher code input for a signed-in rider, filled with voucherCode and sent when there is one. */
        fun voucherIntent(context: android.content.Context, voucherCode: String?): Intent =
            Intent(context, OnboardingActivity::class.java)
                .putExtra("key_is_new_user", false)
                .putExtra(KEY_IS_VOUCHER, true)
                .putExtra(app.onboarding.redeem.VoucherCodeInputFragment.ARG_VOUCHER_CODE, voucherCode.orEmpty())
    }
}
