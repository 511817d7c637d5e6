package app.map

import android.content.Context
import androidx.fragment.app.Fragment
import app.jalritia.state.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * MapFragment's injecting base: on its first attach the map gets the analytics logger and the
 * app's preferences (where the superpowers switches are kept) from the app's graph.
 */
abstract class HiltMapFragment : Fragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val appComponent = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val fragment = this as MapFragment
        fragment.analytics = appComponent.analyticsEventLoggerProvider.get()
        fragment.sharedPreferences = appComponent.sharedPreferencesProvider.get()
    }
}
