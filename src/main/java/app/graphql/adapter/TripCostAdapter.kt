/*
 * Converts a trip's cost details, a total cost as a double and two integer counts, between JSON
 * and RentalDetails2; ActiveTripAdapter uses it for rentalDetails. All three fields are required
 * and use the non-null Double and Int adapters, so unlike the trip's own duration, none of them
 * may be absent or null.
 */
package app.graphql.adapter

import app.jalritia.state.RentalDetails2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object TripCostAdapter: Adapter<RentalDetails2> {

    /**
     * Index order drives the when branches: 0 is totalCostIncurred, 1 is duration and 2 is
     * tripAdditionalMinutesPeriodCount.
     */
    val RESPONSE_NAMES =  listOf("totalCostIncurred", "duration", "tripAdditionalMinutesPeriodCount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalDetails2 {
        var totalCostIncurred: Double? = null
        var duration: Int? = null
        var tripAdditionalMinutesPeriodCount: Int? = null

        // The result is built from positional arguments, so the three values must stay in
        // RentalDetails2's constructor order; reading {"duration": 5} alone throws at
        // totalCostIncurred!!.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> totalCostIncurred = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> tripAdditionalMinutesPeriodCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return RentalDetails2(
                    totalCostIncurred!!,
                    duration!!,
                    tripAdditionalMinutesPeriodCount!!,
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
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCostIncurred)

        writer.name("duration")
        IntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("tripAdditionalMinutesPeriodCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.tripAdditionalMinutesPeriodCount)
    }
}
