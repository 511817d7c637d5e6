package app.stations

/**
 * Told which station a list row picked.
 */
interface StationClickListener {

    fun onStationSelected(stationId: String)

    /** The row's click handler (PaymentItemClickListener) reports the tap under this name. */
    fun onStationClick(stationId: String) = onStationSelected(stationId)
}
