/*
 * Lets a dialog fragment take part in Hilt injection. generatedComponent creates the fragment's
 * component manager once. The context and the layout inflater are wrapped by
 * FragmentComponentManager so that inflated views resolve against this fragment, and view models
 * come from Hilt's factory.
 */
package app.location.consent

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the location consent dialog (as app.ui.HiltScreenFragment for screens): its view
 * models come from the graph's factory; the screen builds its own views.
 */
abstract class BaseBinding : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Volatile so that a manager created under the lock in generatedComponent is seen by other
     * threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val lock = Any()
    private var componentContext: ContextWrapper? = null

    override fun generatedComponent(): Any {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the test
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach there is no context, so null is returned and nothing is cached. After
        // attach, the first wrapper is cached and reused.
        val context = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(context, this).also { componentContext = it }
    }

    /**
     * Hilt's fragment factory wraps the default one, so view models known to the graph are built
     * by Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // cloneInContext keeps the inflater's settings while giving the views it inflates the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
