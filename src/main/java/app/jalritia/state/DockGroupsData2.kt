/*
 * Result root of a dock-group query; the list is never null.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Query

data class DockGroupsData2(
    val dockGroups: List<DockGroup>
) : Query.Data {

    override fun toString() = "Data(dockGroups=$dockGroups)"
}
