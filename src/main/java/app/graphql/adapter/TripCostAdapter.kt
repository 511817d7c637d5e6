package app.graphql.adapter

import app.jalritia.state.RentalDetails2
import l3.Adapter
import l3.Adapters
import l3.CustomScalarAdapters
import p3.JsonReader
import p3.JsonWriter

/**
 * All three fields are required. If any one is missing, the !! on return throws
 * NullPointerException.
 */
data object TripCostAdapter: Adapter<RentalDetails2> {

    /**
     * A name's position in this list is its when branch below: 0 totalCostIncurred, 1 duration, 2
     * tripAdditionalMinutesPeriodCount. Reordering the list without the branches swaps fields.
     */
    val RESPONSE_NAMES =  listOf("totalCostIncurred", "duration", "tripAdditionalMinutesPeriodCount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalDetails2 {
        var totalCostIncurred: Double? = null
        var duration: Int? = null
        var tripAdditionalMinutesPeriodCount: Int? = null

        // A key seen twice overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> totalCostIncurred = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> duration = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> tripAdditionalMinutesPeriodCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return RentalDetails2(
                    totalCostIncurred = totalCostIncurred!!,
                    duration = duration!!,
                    tripAdditionalMinutesPeriodCount = tripAdditionalMinutesPeriodCount!!,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RentalDetails2
    ) {
        writer.name("totalCostIncurred")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCostIncurred)

        writer.name("duration")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("tripAdditionalMinutesPeriodCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.tripAdditionalMinutesPeriodCount)
    }
}
