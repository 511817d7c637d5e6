package lookup

import no.talrebex.jalritia.model.Station

/**
 * Picks the entry with the key out of a list; kind 7 (the station details) looks up the station
 * whose remote id is the key, null when there is no key or no such station.
 */
class KeyedMapper(val key: String?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        key?.let { id -> (value as List<Station>?)?.firstOrNull { it.remoteId == id } }
}
