/*
 * Describes the Apollo query for a system's feature toggles: it writes systemId, asks for nine
 * boolean flags and parses the reply with FeatureTogglesAdapter into FeatureTogglesData, whose
 * featureToggles may be null.
 */
package app.jalritia.state

import app.graphql.adapter.FeatureTogglesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The features the server turns on for the system.
 */
data class FeatureTogglesQuery(
    val systemId: String
) : Query<FeatureTogglesData> {

    /**
     * obj(false) reads the data object without buffering it.
     */
    override fun adapter(): Adapter<FeatureTogglesData> = FeatureTogglesAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Must match $systemId, declared ID! in document().
        writer.name("systemId")
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
    }

    override fun id(): String = "7c9515390067204d23d032c35b9e143945e3f4b0d371c124072405c84aaa88bc"

    /**
     * The nine selected flags carry the same names, in the same order, as the fields of
     * FeatureToggles.
     */
    override fun document(): String =
        "query FeatureToggles(\$systemId: ID!) { featureToggles(systemId: \$systemId) { freeFloatingEnabled vehicleReservationEnabled showSystemBoundaryEnabled standaloneQrCodeScanEnabled forceQrCodeScanToUnlockEnabled dockingFeeEnabled zoomMapButtonEnabled legalMapButtonEnabled prepareToStartRideEnabled } }"

    override fun name(): String = "FeatureToggles"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
