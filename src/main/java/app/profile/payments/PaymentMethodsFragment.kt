/*
 * Builds a tabbed payments screen with a toolbar and a ViewPager2 showing three pages, and
 * TabLayoutMediator titles the tabs from TAB_TITLES. Fragment results under two request keys are
 * passed on to PaymentResultListener, with index 0 or 1. The ARG_PAGE argument goes into the view
 * model's performDeepLink, and the pager adapter is told whenever that value is emitted. An
 * arguments bundle that lacks ARG_PAGE gives 0, which is the orders page.
 */
package app.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import no.talrebex.jalritia.R
import app.ui.binding.ToolbarTabsBinding
import no.talrebex.jalritia.ui.profile.payments.PaymentWrapperViewModel

class PaymentMethodsFragment : HiltFragmentBaseD() {

    private var binding: ToolbarTabsBinding? = null
    private val viewModel by viewModels<PaymentWrapperViewModel>()

    lateinit var navigator: PaymentsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate against the fragment's own lifecycle rather than the view's, so
        // results are still delivered while the view is being rebuilt.
        setFragmentResultListener("PaymentMethodUpdateRequest") { requestKey, result ->
            PaymentResultListener(this, 0).invoke(requestKey, result)
        }

        setFragmentResultListener("InvoicePaymentWebRequest") { requestKey, result ->
            PaymentResultListener(this, 1).invoke(requestKey, result)
        }
        // The page the profile opens this screen at (ARG_PAGE), once.
        if (savedInstanceState == null) arguments?.getInt(ARG_PAGE)?.let { viewModel.performDeepLink.value = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val views = ToolbarTabsBinding.inflate(inflater, container, false)
        binding = views

        return views.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener {
            navigateBack()
        }
        // A new adapter is made for each view, and its page count comes from TAB_TITLES, so there
        // is one page per tab title.
        navigator = PaymentsPagerAdapter(this, TAB_TITLES.size)
        binding?.let { views ->
            views.toolbar.setTitle(R.string.wpay_payments_title)
            views.toolbar.setNavigationIcon(R.drawable.ic_back)
            views.viewPager.adapter = navigator
            // position indexes TAB_TITLES, so the pager must not report more pages than that list
            // holds.
            TabLayoutMediator(views.tabLayout, views.viewPager) { tab, position -> tab.setText(TAB_TITLES[position]) }.attach()
        }
        // Attached again each time the view is created, and LiveData delivers its last value to
        // the new observer, so a recreated adapter also receives the deep link.
        viewModel.performDeepLink.observe(viewLifecycleOwner) { deepLink ->
            navigator.onDeepLink(deepLink)
        }
    }

    /** The pager's pages, once the view is made (PaymentResultListener delivers results to them). */
    val pagerAdapter: PaymentsPagerAdapter? get() = if (::navigator.isInitialized) navigator else null

    companion object {
        /** The page to open at: 0 orders, PAGE_INVOICES, 2 history. */
        const val ARG_PAGE = "page"
        /**
         * Equal to the index of wpay_tab_invoices in TAB_TITLES.
         */
        const val PAGE_INVOICES = 1
        private val TAB_TITLES = listOf(R.string.wpay_tab_orders, R.string.wpay_tab_invoices, R.string.wpay_tab_history)
    }
}
