package app.state

import com.apollographql.apollo3.api.Query

/**
 * The suggested dock groups; the list and its entries may be null.
 */
data class SuggestedDockGroups(
    val suggestedDockGroups: List<Id?>?,
) : Query.Data {

    override fun toString() = "Data(suggestedDockGroups=$suggestedDockGroups)"
}
