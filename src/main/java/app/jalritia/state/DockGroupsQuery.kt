/*
 * Describes the Apollo query that loads the full dock group list for a system: titles, a
 * coordinate, request and lock fences as lat/lng lists, the dock group type and availability.
 * adapter() parses it into DockGroupsData2; DockGroupsAvailabilityQuery asks the same field for a
 * subset of these fields.
 */
package app.jalritia.state

import app.graphql.adapter.DockGroupsData2Adapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The system's dock groups (stations) with their places, fences and availability.
 */
data class DockGroupsQuery(
    val systemId: String
) : Query<DockGroupsData2> {

    /**
     * obj(false) reads the data object as a stream, without buffering it first.
     */
    override fun adapter(): Adapter<DockGroupsData2> = DockGroupsData2Adapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("systemId")
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
    }

    override fun id(): String = "afea6de60f4407e85e452f0af96cc0245920e15d73687bcd4f7d1d440854f53c"

    /**
     * requestFences and lockFences each select a list of lat/lng points, while coord is a single
     * point.
     */
    override fun document(): String =
        "query DockGroups(\$systemId: ID!) { dockGroups(systemId: \$systemId) { id enabled state title subTitle coord { lat lng } requestFences { lat lng } lockFences { lat lng } type availabilityInfo { __typename totalNumberOfDocks availableDocks availableVirtualDocks availablePhysicalDocks availableVehicles brokenDocks brokenVehicles virtualOverflowAllowed availableVehicleCategories { category count } unavailableVehicleCategories { category count } } operationsManagesCapacity } }"

    override fun name(): String = "DockGroups"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
