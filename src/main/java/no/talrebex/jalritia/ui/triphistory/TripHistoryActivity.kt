/*
 * Hosts the trip history fragment in a Hilt-managed activity. A lazily built component manager
 * supplies the activity component, which provides the connectivity state and wraps the view model
 * factory. The lazily inflated layout is the base class's root view, and onCreate adds the
 * fragment only on a fresh start.
 */
package no.talrebex.jalritia.ui.triphistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.jalritia.state.ActivityComponentImpl
import app.state.ConnectivityState
import base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import no.talrebex.jalritia.R
import triphistory.TripHistoryFragment

/**
 * The trip history's own activity (the profile's Trip history row): its toolbar's arrow, which
 * finishes the activity, goes back to the profile.
 */
class TripHistoryActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    private val content: View by lazy { layoutInflater.inflate(R.layout.activity_trip_history, null) }

    init {
        addOnContextAvailableListener {
            // The context-available callbacks run at the start of onCreate, so connectivityState
            // is set before the rest of onCreate runs.
            connectivityState = (generatedComponent() as ActivityComponentImpl).appComponent.connectivityStateProvider.get() as ConnectivityState
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun getRootView(): View = content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the fragment itself, so adding it
            // again would stack a second copy in the container.
            supportFragmentManager.beginTransaction().add(R.id.tripHistoryContainer, TripHistoryFragment(), "TripHistory").commit()
        }
    }
}
