package app.jalritia.state

import l3.x_2

/**
 * dockGroups itself is never null, but an empty list remains valid.
 */
data class DockGroupsData2(
    val dockGroups: List<DockGroup>
) : x_2 {

    override fun toString() = "Data(dockGroups=$dockGroups)"
}
