package app.session

import no.talrebex.jalritia.model.Station

/**
 * Lookups by an id that may be missing (a trip without a start or end station): no id, no station.
 */
fun StationRepository.getStationById(stationId: String?): Station? = stationId?.let { getStationById(it) }

fun StationRepository.getStation(stationId: String?): Station? = stationId?.let { getStation(it) }
