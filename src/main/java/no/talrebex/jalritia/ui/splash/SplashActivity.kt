/*
 * The component plumbing (a lazily built ActivityComponentManager, an injector registered when the
 * context becomes available, and the activity factory for view models) surrounds one observer.
 * Once SplashViewModel sets isSignedIn, the activity starts MainActivity or OnboardingActivity and
 * then finishes.
 */
package no.talrebex.jalritia.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.main.actions.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity

/**
 * The launcher: opens the main screen or onboarding, as SplashViewModel decides from the stored
 * session, and closes itself.
 */
class SplashActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    @JvmField
    var injected = false

    private val viewModel: SplashViewModel by viewModels()

    init {
        // Registered in init so the injector runs when the context becomes available, during
        // onCreate and before the view model is first read.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here, because the block above assigns it whenever it was null.
        return componentManager!!.generatedComponent()
    }

    /**
     * View models from viewModels() are created through DefaultViewModelFactories' activity
     * factory, with the default factory passed to it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isSignedIn is set once, after the stored session has loaded, so this observer leads to a
        // single navigation.
        viewModel.isSignedIn.observe(this) { signedIn ->
            val next = if (signedIn) MainActivity::class.java else OnboardingActivity::class.java
            startActivity(Intent(this, next))
            // Finishing the activity takes the splash screen off the back stack, so Back does not
            // return to it.
            finish()
        }
    }
}
