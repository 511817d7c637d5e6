/*
 * Bottom sheet that lists payment methods, with Hilt component and context wiring done by hand.
 * Its view model comes from the activity's store, so the sheet shares `paymentMethods`,
 * `dismissEvent` and the selection with the activity. `onViewCreated` attaches the adapter, feeds
 * `paymentMethods` into it through a type-0 `PaymentsSheetCallback`, and closes the sheet on
 * `dismissEvent` through type 1. A row click goes through type 2, which stores the selection and
 * fires `dismissEvent`. The binding exists only between `onCreateView` and `onDestroyView`.
 */
package payments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.internal.GeneratedComponentManager

import app.ui.binding.RecyclerBinding

import dagger.hilt.android.internal.managers.FragmentComponentManager

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions

import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel

import app.viewmodel.ObserverAdapter
import ui.profile.edit.FunctionObserver

import sheets.BaseBottomSheetFragment

import delegates.FragmentViewModelDelegate

import app.textstyle.ViewModelDelegate
import app.ui.binding.recyclerView

class PaymentsBottomSheetFragment : BaseBottomSheetFragment(), GeneratedComponentManager<Any> {

    /**
     * Created once by `initializeComponentContext` and returned from `getContext`.
     */
    var componentContext: ContextWrapper? = null

    /**
     * When false, `getContext` returns null once the base fragment has no context.
     */
    var contextFixDisabled = false

    /**
     * Volatile so the unlocked first check in `generatedComponent` sees a manager fully built by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Cleared in `onDestroyView` so the fragment doesn't hold views past their lifecycle.
     */
    var binding: RecyclerBinding? = null

    val componentManagerLock = Any()

    /**
     * Ensures the component step runs once even though both `onAttach` overloads may be called.
     */
    var injected = false

    /**
     * Store, factory and extras all come from the activity, so this is the activity-scoped
     * instance.
     */
    val viewModel: Lazy<PaymentsBottomSheetViewModel> = FragmentViewModelDelegate.createViewModelLazy(
            this,
            PaymentsBottomSheetViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Built on first use; its type-2 callback handles row clicks.
     */
    val adapter: Lazy<PaymentMethodAdapter> = lazy { PaymentMethodAdapter(onPaymentMethodClick = PaymentsSheetCallback(this, 2)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast fails if the generated component does not implement
            // `PaymentsBottomSheetInjector`.
            generatedComponent() as PaymentsBottomSheetInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Rejects reattaching to a different activity than the one the wrapper was made for.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as PaymentsBottomSheetInjector
        }
    }

    /**
     * The second null check inside the lock stops two threads from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // With the fix disabled, the wrapper is still returned after the base context is gone.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getTheme(): Int {
        return 2132083083
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = RecyclerBinding.inflate(
                inflater,
                container,
                false
        )
        // Reading `value` forces the lazy view model to be created before the view is returned.
        viewModel.value as PaymentsBottomSheetViewModel
        binding.setLifecycleOwner(viewLifecycleOwner)

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {

        binding = null

        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflates through the component context wrapper so inflated views get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped if the binding is null.
        val recyclerView = binding?.recyclerView
        if (recyclerView != null) {
            val linearLayoutManager =
                    LinearLayoutManager(requireContext())

            with(recyclerView) {
                layoutManager = linearLayoutManager
                // The qualified `this` reaches the fragment's adapter property rather than
                // `RecyclerView.adapter`.
                adapter = this@PaymentsBottomSheetFragment.adapter.value
            }
        }

        (viewModel.value as PaymentsBottomSheetViewModel).paymentMethods.observe(viewLifecycleOwner, FunctionObserver(PaymentsSheetCallback(this, 0), 6, false))
        (viewModel.value as PaymentsBottomSheetViewModel).dismissEvent.observe(viewLifecycleOwner, FunctionObserver(PaymentsSheetCallback(this, 1), 6, false))
    }

    /**
     * Acts only while `componentContext` is null, so the first call fixes both values.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
