/*
 * Converts a rental's cost, duration and additional-minutes data between JSON and
 * RentalDetailsFields. Reading fills four locals as matching names arrive, in any order, and
 * builds the result when no further known name is found; writing emits the same four names in a
 * fixed order. The nested settings object is delegated to TripAdditionalMinutesSettingsAdapter,
 * wrapped by obj(false) so that adapter sees only the inside of its own object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RentalDetailsAdapter : Adapter<RentalDetailsFields> {
  /**
   * Positions here are the numbers matched in fromJson, so the two lists must change together.
   */
  val fieldNames: List<String> = listOf("totalCostIncurred", "duration", "tripAdditionalMinutesPeriodCount", "tripAdditionalMinutesSettings")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalDetailsFields {
    // Each local stays null until its key is read; any still null at the end makes its !! throw,
    // so all four keys are required.
    var totalCostIncurred: Double? = null
    var duration: Int? = null
    var tripAdditionalMinutesPeriodCount: Int? = null
    var tripAdditionalMinutesSettings: TripAdditionalMinutesSettings? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> totalCostIncurred = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> tripAdditionalMinutesPeriodCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) opens and closes the nested object around
        // TripAdditionalMinutesSettingsAdapter, which reads only the fields inside it.
        3 -> tripAdditionalMinutesSettings = TripAdditionalMinutesSettingsAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> return RentalDetailsFields(
            totalCostIncurred!!,
            duration!!,
            tripAdditionalMinutesPeriodCount!!,
            tripAdditionalMinutesSettings!!
            )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalDetailsFields,
  ) {
    writer.name("totalCostIncurred")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCostIncurred)
    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("tripAdditionalMinutesPeriodCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.tripAdditionalMinutesPeriodCount)
    writer.name("tripAdditionalMinutesSettings")
    TripAdditionalMinutesSettingsAdapter.obj(false).toJson(writer, customScalarAdapters, value.tripAdditionalMinutesSettings)
  }
}
