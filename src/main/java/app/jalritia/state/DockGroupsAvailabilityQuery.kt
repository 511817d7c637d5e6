/*
 * Describes a lighter Apollo query over the same dockGroups field as DockGroupsQuery: it keeps id,
 * enabled, state, availabilityInfo and operationsManagesCapacity but drops titles, coordinates,
 * fences and type. The reply is parsed into DockGroupsData, a non-null list of possibly null
 * DockData entries.
 */
package app.jalritia.state

import app.graphql.adapter.DockGroupsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The state and availability of the system's dock groups only, for refreshing the map.
 */
data class DockGroupsAvailabilityQuery(
    val systemId: String
) : Query<DockGroupsData> {

    override fun adapter(): Adapter<DockGroupsData> = DockGroupsAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Must match $systemId in document(); DockGroupsQuery takes the same argument, so the two
        // queries can be run for the same system.
        writer.name("systemId")
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
    }

    override fun id(): String = "99ae8b5baa353eb38caea01b7acaeccf68bdbb1c2edcaf879a89ffc752f1a77c"

    /**
     * The availabilityInfo selection matches DockGroupsQuery's field for field: counts of docks
     * and vehicles plus per-category counts.
     */
    override fun document(): String =
        "query DockGroupsAvailability(\$systemId: ID!) { dockGroups(systemId: \$systemId) { id enabled state availabilityInfo { __typename totalNumberOfDocks availableDocks availableVirtualDocks availablePhysicalDocks availableVehicles brokenDocks brokenVehicles virtualOverflowAllowed availableVehicleCategories { category count } unavailableVehicleCategories { category count } } operationsManagesCapacity } }"

    override fun name(): String = "DockGroupsAvailability"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
