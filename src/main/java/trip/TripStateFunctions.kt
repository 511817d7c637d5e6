package trip

import no.talrebex.jalritia.model.Station

/**
 * The mappings the trip state view models apply to their LiveData.
 */
object TripStateFunctions {
    /** A trigger is a text, or a (title, subtitle) pair; the title is its text or the pair's first. */
    val titleFunction: (Any?) -> String = { trigger ->
        if (trigger is Pair<*, *>) trigger.first?.toString().orEmpty() else trigger?.toString().orEmpty()
    }

    /** The pair's second; a plain text has no subtitle. */
    val subtitleFunction: (Any?) -> String = { trigger ->
        if (trigger is Pair<*, *>) trigger.second?.toString().orEmpty() else ""
    }

    /** The station's title, empty without a station. */
    val startStationFunction: (Station?) -> String = { station -> station?.title.orEmpty() }

    /** The station's subtitle, empty without a station. */
    val endStationFunction: (Station?) -> String = { station -> station?.subtitle.orEmpty() }
}
