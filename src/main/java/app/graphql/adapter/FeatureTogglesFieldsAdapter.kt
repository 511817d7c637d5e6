/*
 * Reads and writes the nine feature toggles of a system as one flat set of Boolean fields.
 * fromJson fills a slot array indexed by each name's position in RESPONSE_NAMES and builds
 * FeatureToggles from it. toJson pairs the same names with the values in the same order, so both
 * methods depend on the order of that list.
 */
package app.graphql.adapter

import app.jalritia.state.FeatureToggles
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every toggle is required, so a missing one throws at its !! when the object ends.
 */
object FeatureTogglesFieldsAdapter : Adapter<FeatureToggles> {
    /**
     * Order matters: index i here must match toggles[i] in both fromJson and toJson, so index 5 is
     * dockingFeeEnabled.
     */
    val RESPONSE_NAMES = listOf(
        "freeFloatingEnabled", "vehicleReservationEnabled", "showSystemBoundaryEnabled",
        "standaloneQrCodeScanEnabled", "forceQrCodeScanToUnlockEnabled", "dockingFeeEnabled",
        "zoomMapButtonEnabled", "legalMapButtonEnabled", "prepareToStartRideEnabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureToggles {
        // There is one null slot per name, and a slot stays null until its field is read. A
        // repeated field overwrites its earlier value.
        val toggles = arrayOfNulls<Boolean>(RESPONSE_NAMES.size)
        while (true) {
            val index = reader.selectName(RESPONSE_NAMES)
            if (index < 0) break
            toggles[index] = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return FeatureToggles(
            freeFloatingEnabled = toggles[0]!!,
            vehicleReservationEnabled = toggles[1]!!,
            showSystemBoundaryEnabled = toggles[2]!!,
            standaloneQrCodeScanEnabled = toggles[3]!!,
            forceQrCodeScanToUnlockEnabled = toggles[4]!!,
            dockingFeeEnabled = toggles[5]!!,
            zoomMapButtonEnabled = toggles[6]!!,
            legalMapButtonEnabled = toggles[7]!!,
            prepareToStartRideEnabled = toggles[8]!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureToggles) {
        val toggles = listOf(
            value.freeFloatingEnabled, value.vehicleReservationEnabled, value.showSystemBoundaryEnabled,
            value.standaloneQrCodeScanEnabled, value.forceQrCodeScanToUnlockEnabled, value.dockingFeeEnabled,
            value.zoomMapButtonEnabled, value.legalMapButtonEnabled, value.prepareToStartRideEnabled
        )
        // Only name/value pairs are written, so the caller must already have opened the enclosing
        // object and must close it afterwards.
        RESPONSE_NAMES.forEachIndexed { index, name ->
            writer.name(name)
            BooleanAdapter.toJson(writer, customScalarAdapters, toggles[index])
        }
    }
}
