package transform

import no.talrebex.jalritia.model.VehicleCategoryAvailability

/**
 * Maps a list source with the value it was made for; kind 5 (the station details) takes from the
 * station's availability the entry of the vehicle category with that ordinal, null for none.
 */
class LiveDataMapper(val kind: Int, val value: Int?) : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? =
        value?.let { ordinal -> (list as List<VehicleCategoryAvailability>?)?.firstOrNull { it.category.ordinal == ordinal } }
}
