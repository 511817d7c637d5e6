package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * The list is non-null; its entries may be null.
 */
data class DockGroupsData(
    val dockGroups: List<DockData?>,
) : Query.Data {

    override fun toString() = "Data(dockGroups=$dockGroups)"
}
