package app.stations

/**
 * Told which station a list row picked.
 */
interface StationClickListener {

    /** A listener implements this or selectStation; each default hands over to the other. */
    fun onStationSelected(stationId: String): Unit = selectStation(stationId)

    /** The map reports the pick under this name. */
    fun selectStation(stationId: String): Unit = onStationSelected(stationId)

    /** The row's click handler (PaymentItemClickListener) reports the tap under this name. */
    fun onStationClick(stationId: String) = onStationSelected(stationId)
}
