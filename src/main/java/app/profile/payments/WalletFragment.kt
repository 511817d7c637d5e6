/*
 * Lists wallet transactions. The view model's transactions LiveData reaches the adapter through
 * ProfileCallback action 1, and a row tap goes through action 0 to open that order on the
 * ProfileActivity host. The binding lives from onCreateView to onDestroyView, while the lazily
 * built adapter lasts as long as the fragment and is reattached to each new view.
 */
package app.profile.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel
import app.ui.binding.WalletTransactionsBinding
import dagger.hilt.android.AndroidEntryPoint
import decoration.DividerDecoration

@AndroidEntryPoint
class WalletFragment : Fragment() {

    /** The graph's view model factory, through the host activity (no Hilt base of its own). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private val viewModel: WalletTransactionsViewModel by viewModels()

    private var binding: WalletTransactionsBinding? = null

    val adapter by lazy { PaymentItemAdapter(ProfileCallback(this, 0)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WalletTransactionsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the old RecyclerView be released even though the fragment
        // keeps the adapter.
        binding?.transactionList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            transactionList?.apply {
                layoutManager = LinearLayoutManager(view.context)
                addItemDecoration(DividerDecoration(view.context, R.drawable.divider_recyclerview))
                adapter = this@WalletFragment.adapter
            }
        }


        // Because it is tied to viewLifecycleOwner, observation ends with the view, and a new view
        // receives the latest list again.
        viewModel.transactions.observe(viewLifecycleOwner, Observer(ProfileCallback(this, 1)))
    }

}
