/*
 * Shows the ongoing trip's vehicle, start time and start station, the extra time granted, and a
 * button that asks for more. It draws on two sources: tripState sets the vehicle text, the start
 * line and the button's visibility, and unlockUiState sets the extra time text. The button
 * launches requestExtraTime in the view's lifecycle scope.
 */
package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.ui.trip.TripViewModel

/**
 * The ongoing trip's details under the banner: the vehicle, when and where the trip started, the
 * extra minutes granted, and asking for more while the trip is under way.
 */
class TripDetailsFragment : HiltTripDetailsFragment() {
    val tripViewModel: TripViewModel by activityViewModels()

    /**
     * Hours and minutes in the default locale, such as "14:05". The format is kept per fragment
     * and used only from the observers.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trip_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vehicle = view.findViewById<TextView>(R.id.tripDetailsVehicle)
        val started = view.findViewById<TextView>(R.id.tripDetailsStarted)
        val extraTime = view.findViewById<TextView>(R.id.tripDetailsExtraTime)
        val extraTimeButton = view.findViewById<Button>(R.id.tripDetailsExtraTimeButton)
        // A null trip clears the vehicle and start texts and hides the button.
        tripViewModel.tripRepository.tripState.observe(viewLifecycleOwner) { trip: Trip? ->
            vehicle.text = trip?.vehicleDescription
            // Null when the trip has no start station id or the repository has no station for it.
            val station = trip?.startStationId?.let { tripViewModel.stationsRepository.getStation(it)?.title }
            // Without startedAt the line is null. Otherwise the time and station are joined with a
            // space: "14:05 Central", or just "14:05" when the station is null.
            started.text = trip?.startedAt?.let {
                getString(R.string.trip_details_started, listOfNotNull(timeFormat.format(it), station).joinToString(" "))
            }
            // Only IN_PROGRESS shows the button; every other status, and no trip, hides it.
            extraTimeButton.isVisible = trip?.tripStatus == Trip.TripStatus.IN_PROGRESS
        }
        tripViewModel.unlockUiState.observe(viewLifecycleOwner) {
            extraTime.text = it.extraTimeLeftText
            extraTime.isVisible = it.isExtraTimeVisible
        }
        extraTimeButton.setOnClickListener {
            // Runs in the view's scope, so the request is cancelled if the view is destroyed
            // before it finishes.
            viewLifecycleOwner.lifecycleScope.launch { tripViewModel.requestExtraTime() }
        }
    }
}
