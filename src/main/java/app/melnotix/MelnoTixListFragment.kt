/*
 * Shows the damage types for one vehicle and drives navigation in the damage report flow.
 * onViewCreated builds a DamageTypeAdapter whose row clicks go to this fragment's activity-scoped
 * view model. It then observes the view state and the openCustomDamageType and closeScreen flags.
 * Finally it reads the trip and vehicle ids from the arguments and starts the fetch. Because the
 * view model belongs to the activity, the description screen and this list act on the same flags.
 */
package app.melnotix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import no.talrebex.jalritia.databinding.FragmentMelnoTixListBinding
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel
import ui.profile.edit.FunctionObserver
import app.handlers.EventHandlerLambda

@AndroidEntryPoint
class MelnoTixListFragment : Fragment() {

    private var binding: FragmentMelnoTixListBinding? = null

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var melnoTixAdapter: DamageTypeAdapter

    val viewModel: MelnoTixViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentMelnoTixListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The view's lifecycle owner lets binding expressions observe LiveData only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener {
            viewModel.closeScreen.value = true
        }

        melnoTixAdapter = DamageTypeAdapter(
            predefinedDamageTypeItemListener = this,
            customDamageTypeItemListener = this
        )

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Tells the RecyclerView that adapter content changes do not change its own size.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = this@MelnoTixListFragment.melnoTixAdapter
        }

        viewModel.viewStateLiveData.observe(viewLifecycleOwner, FunctionObserver(EventHandlerLambda(25, this), 23, false))
        // The rider's own description opens over the list; closing (or a sent report) leaves the
        // whole report.
        viewModel.openCustomDamageType.observe(viewLifecycleOwner) { if (it) requireActivity().openMelnoTixDescription() }
        // Both flag observers act only on true, so a false value leaves the screen unchanged.
        viewModel.closeScreen.observe(viewLifecycleOwner) { if (it) parentFragmentManager.closeMelnoTix() }

        val args = arguments
        if (args != null) {
            // A missing key gives an empty string, so an absent vehicle id takes the closing
            // branch below instead of fetching.
            val tripId = args.getString("ARG_TRIP_ID", "")
            val vehicleId = args.getString("ARG_VEHICLE_ID", "")
            viewModel.tripId = TripId(tripId)
            viewModel.vehicleId = vehicleId
            if (vehicleId.isNotEmpty()) {
                // The fetch runs in the view model's scope, so it keeps running across view
                // recreation and is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.fetchDamageTypes(vehicleId)
                }
            } else {
                Timber.w("Cannot fetch damage report types - vehicleId is not set.")
                viewModel.closeScreen.value = true
            }
        } else {
            // Without arguments, no ids are set and nothing is fetched, yet the screen stays open.
            Timber.w("Arguments are not available")
        }

    }

}
