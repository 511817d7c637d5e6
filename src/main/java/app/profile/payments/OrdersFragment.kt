/*
 * Hosts the orders list. The binding is created in onCreateView, and onViewCreated builds the
 * adapter, sets up the RecyclerView and sends five LiveData streams from the view model to
 * OrdersObserver, each tagged with an index. binding and adapter are public because OrdersObserver
 * reads them. binding is null after onDestroyView, and adapter exists only once onViewCreated has
 * run. The observers use viewLifecycleOwner, so they stop when the view does.
 */
package app.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.CurrencyFormatter
import app.ui.binding.OrdersInfoBinding
import app.ui.binding.OrdersInfoBinding2
import app.ui.binding.viewModel
import decoration.DividerDecoration
import javax.inject.Inject
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel

class OrdersFragment : HiltFragmentBase() {

    val viewModel by viewModels<OrdersInfoViewModel>()
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter
    /**
     * Nullable so the view can be released in onDestroyView, which is why every reader goes
     * through a safe call.
     */
    var binding: OrdersInfoBinding? = null
    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return OrdersInfoBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // Lets binding expressions observe the view model's LiveData for as long as the view
            // lives.
            it.lifecycleOwner = viewLifecycleOwner
            binding = it
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the observers below are attached, because observer index 0 submits lists
        // to it.
        adapter = OrderListAdapter(currencyFormatter, this@OrdersFragment)
        binding?.ordersList?.run {
            layoutManager = LinearLayoutManager(view.context)
            setHasFixedSize(true)
            addItemDecoration(DividerDecoration(view.context, R.drawable.payments_list_divider))
            // The qualifier is needed because a plain adapter inside run would refer to the
            // RecyclerView's own adapter property.
            adapter = this@OrdersFragment.adapter
        }
        // The index picks the branch in OrdersObserver: 0 for the list, 1 for the unpaid summary,
        // 2 for a resource-id toast, 3 for a text toast and 4 for payment methods.
        viewModel.allOrders.observe(viewLifecycleOwner,
            Observer(OrdersObserver(this,0)))
        viewModel.secondLabelText.observe(viewLifecycleOwner,
            Observer(OrdersObserver(this,1)))
        viewModel.showToastViaError.observe(viewLifecycleOwner,
            Observer(OrdersObserver(this,2)))
        viewModel.showToastViaString.observe(viewLifecycleOwner,
            Observer(OrdersObserver(this,3)))
        viewModel.openPaymentMethods.observe(viewLifecycleOwner,
            Observer(OrdersObserver(this,4)))
        // "Change payment method" raises the same actionRequested as the pay button
        // (OrdersInfoBinding2): it is marked as a change first, so it opens the payment methods.
        (binding as? OrdersInfoBinding2)?.let { views ->
            views.executePendingBindings()
            views.secondButton.setOnClickListener {
                viewModel.changeRequested = true
                views.mCallback2.onClick(it)
            }
        }
    }


}
