/*
 * Shows a searchable country list for picking a phone country code. The view binding is built by
 * hand in onCreateView. In onViewCreated, the activity-scoped PhoneAuthViewModel's countryCode
 * feeds the fragment-scoped SelectCountryCodeViewModel's selectedCode, and that model's
 * countryCodes feed the adapter. A back-press callback removes this screen from the parent
 * fragment manager's back stack.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trip.ViewClickListener
import app.ui.binding.SelectCountryCodeBinding
import androidx.viewbinding.ViewBindings
import decoration.DividerDecoration
import search.SearchQueryListener
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel
import no.talrebex.jalritia.ui.authentication.phone.SelectCountryCodeViewModel

class SelectCountryCodeFragment : Hilt_SelectCountryCodeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // missingId is updated before each lookup, so the exception names the view whose lookup
        // returned null; the root must be a LinearLayout, or the cast throws.
        val root = inflater.inflate(2131624041, container, false)
        // Id of the first required child view that is missing
        var missingId = 2131428228
        val recyclerView = ViewBindings.findChildViewById(root, 2131428228) as RecyclerView?
        if (recyclerView != null) {
            missingId = 2131428249
            val searchView = ViewBindings.findChildViewById(root, 2131428249) as SearchView?
            if (searchView != null) {
                missingId = 2131428279
                val toolbar = ViewBindings.findChildViewById(root, 2131428279) as Toolbar?
                if (toolbar != null) {
                    val layout = root as LinearLayout
                    binding = SelectCountryCodeBinding(layout, recyclerView, searchView, toolbar)
                    return layout
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener(ViewClickListener(4, this))

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectCountryCodeFragment.adapter
            // setHasFixedSize tells the RecyclerView that its own size does not change with the
            // adapter's contents, so item changes skip a full relayout.
            setHasFixedSize(true)

            addItemDecoration(
                DividerDecoration(
                    context,
                    2131231211
                )
            )
        }

        binding?.searchView?.setOnQueryTextListener(SearchQueryListener(5, this))

        phoneAuthViewModel.countryCode.observe(viewLifecycleOwner) { phoneCode ->

            countryCodeViewModel.selectedCode.value = phoneCode
        }

        // Each emission replaces the adapter's whole item list.
        countryCodeViewModel.countryCodes.observe(viewLifecycleOwner) { modelCountries ->

            adapter.items = modelCountries
        }

        // Back (the toolbar's, a picked country's or the system's) closes the list by its own back
        // stack entry: a plain pop would step the navigation host's screens back first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // This expects at least one back-stack entry; with none, getBackStackEntryAt(-1)
            // throws. The callback is tied to viewLifecycleOwner, so it is removed along with the
            // view.
            parentFragmentManager.run { popBackStack(getBackStackEntryAt(backStackEntryCount - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
        }
    }

    /**
     * Scoped to this fragment, so each fragment instance gets its own SelectCountryCodeViewModel,
     * while phoneAuthViewModel is shared with the activity.
     */
    val countryCodeViewModel: SelectCountryCodeViewModel by viewModels()

    val phoneAuthViewModel: PhoneAuthViewModel by activityViewModels()

    /**
     * Created with the fragment and kept across view recreation, unlike binding.
     */
    val adapter: CountryListAdapter = CountryListAdapter(this)

    var binding: SelectCountryCodeBinding? = null
}
