package no.talrebex.jalritia.ui.profile

import analytics.AnalyticsEventLogger
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.main.actions.ActivityInjector
import app.viewmodel.ViewModelFactory
import base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import no.talrebex.jalritia.R

// The profile screen by name, so that this activity (which the graph's ActivityInjector fills)
// builds before the profile screen and all the screens it opens do.
private const val PROFILE_FRAGMENT = "app.profile.ProfileFragment"

/**
 * The rider's profile and the payment and wallet screens opened from it, stacked in one container.
 */
class ProfileActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    @JvmField
    var injected = false

    @Inject
    lateinit var analyticsEventLogger: AnalyticsEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Inflated on first use, inside BaseActivity.onCreate: the layout's FragmentContainerView needs
    // the fragment host that super.onCreate attaches.
    private val content: View by lazy { layoutInflater.inflate(R.layout.activity_profile, null) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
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
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.profileContainer, supportFragmentManager.fragmentFactory.instantiate(classLoader, PROFILE_FRAGMENT))
                .commit()
        }
    }

    /**
     * Shows fragment over the current screen; back returns to it.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.profileContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Shows the receipt of the order orderToken (a completed order in the orders list).
     */
    fun openReceipt(orderToken: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.wpay_receipt_title)
            .setMessage(getString(R.string.wpay_receipt_message, orderToken))
            .setPositiveButton(R.string.general_button_ok, null)
            .show()
    }

    /**
     * Shows the order orderToken a wallet transaction was paid by: its receipt.
     */
    fun openOrderDetails(orderToken: String) = openReceipt(orderToken)

    /**
     * Shows fragment in place of the current screen; back returns to it.
     */
    fun replace(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.profileContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
