/*
 * Wraps a query's required dockGroup as Apollo data, printed as Data(dockGroup=...).
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * dockGroup is non-null.
 */
data class DockGroup2(
    val dockGroup: DockGroupItem,
) : Query.Data {

    override fun toString() = "Data(dockGroup=$dockGroup)"
}
