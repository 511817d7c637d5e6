/*
 * Builds the share-day-pass dialog and does its Hilt wiring in code. The fragment's context is
 * wrapped by FragmentComponentManager, and the component is created lazily under a double-checked
 * lock. Either onAttach overload triggers the injection cast, but only once. View models come from
 * Hilt's default factory. onCreateDialog inflates a layout bound to ObosShareDayPassViewModel into
 * a Material alert dialog with a negative button and observes the view model's dialogEvent.
 */
package app.talvevex.sharedaypass

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ObosShareDayPassBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import handlers.ListPopulateFilterLambda
import no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel
import observers.LambdaObserver

class ObosShareDayPassDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when it is true, getContext still
     * returns the wrapper after the base context is gone.
     */
    private var contextReady = false

    /**
     * Volatile, so a caller that skips the lock sees a fully assigned manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()
    private var injected = false
    private val viewModel: ObosShareDayPassViewModel by viewModels()

    private fun initContextWrapper() {
        // Wraps only once; later calls keep the first wrapper.
        if (this.contextWrapper == null) {
            val value = super.getContext()

            this.contextWrapper = FragmentComponentManager.createContextWrapper(value, this)
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            // The second null check inside the lock means two racing callers create only one
            // manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when the fragment is detached and the flag is false. Otherwise it
        // builds the wrapper if needed and returns it.
        return if (super.getContext() == null && !this.contextReady) {
            null
        } else {
            this.initContextWrapper()
            this.contextWrapper
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Hilt's factory wraps the fragment's default, so viewModels() receives injected view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initContextWrapper()
        // The shared flag makes whichever onAttach runs first do the cast, and only that one.
        if (!injected) {
            injected = true
            // The generated component must act as this dialog's injector.
            generatedComponent() as DayPassDialogInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper

        // Fails when the existing wrapper belongs to a different activity than the one now
        // attaching.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        this.initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as DayPassDialogInjector
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        var layoutInflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater with a Hilt-wrapped context, so views inflated through it resolve
        // this fragment's component.
        layoutInflater = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
        return layoutInflater
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = DialogBuilder(requireActivity())
        val layoutInflater = requireActivity().layoutInflater
        val layoutBinding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, 2131623999, null, false, null
        ) as ObosShareDayPassBinding

        layoutBinding.viewModel = this.viewModel
        // The fragment is the lifecycle owner, because the dialog view is not created through
        // onCreateView.
        layoutBinding.lifecycleOwner = this
        alertDialogBuilder.setView(layoutBinding.getRoot())

        // Kind 0 hits the listener's default branch, which dismisses the dialog and requires it to
        // be non-null.
        alertDialogBuilder.setNegativeButton(
            2132017232, DismissClickListener(0)
        )

        // Bound to the fragment's lifecycle; a new observer is added each time the dialog is
        // recreated.
        this.viewModel.dialogEvent.observe(this, LambdaObserver(ListPopulateFilterLambda(1, this), 23, false))
        return alertDialogBuilder.create()
    }
}
