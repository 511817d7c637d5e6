/*
 * Converts the additional-minutes settings object between JSON and TripAdditionalMinutesSettings.
 * fromJson expects the reader to be already inside the object, as RentalDetailsAdapter's
 * obj(false) wrapper arranges, and gathers four fields in any order; toJson writes the same four
 * pairs in a fixed order without braces.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TripAdditionalMinutesSettingsAdapter : Adapter<TripAdditionalMinutesSettings> {
  /**
   * These strings must equal the JSON keys exactly, spelling included, and their positions are the
   * branch numbers in fromJson.
   */
  final val fieldNames: List<String> = listOf("enabled", "maxTripAdditionaMinutesPeriodCount", "tripAdditionalMinutesPeriod", "timeToRequestAdditionalMinutes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripAdditionalMinutesSettings {
    // All four settings are required; a key that never arrives leaves its local null, and the !!
    // in the constructor call throws a NullPointerException.
    var enabled: kotlin.Boolean? = null
    var maxTripAdditionaMinutesPeriodCount: kotlin.Int? = null
    var tripAdditionalMinutesPeriod: kotlin.Int? = null
    var timeToRequestAdditionalMinutes: kotlin.Int? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> maxTripAdditionaMinutesPeriodCount = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> tripAdditionalMinutesPeriod = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> timeToRequestAdditionalMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> return TripAdditionalMinutesSettings(enabled = enabled!!,
            maxTripAdditionaMinutesPeriodCount = maxTripAdditionaMinutesPeriodCount!!,
            tripAdditionalMinutesPeriod = tripAdditionalMinutesPeriod!!, timeToRequestAdditionalMinutes =
            timeToRequestAdditionalMinutes!!)
      }
    }
  }

  /**
   * Writes the names in list order, each followed by its value through the matching scalar
   * adapter.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TripAdditionalMinutesSettings,
  ) {
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("maxTripAdditionaMinutesPeriodCount")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.maxTripAdditionaMinutesPeriodCount)
    writer.name("tripAdditionalMinutesPeriod")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.tripAdditionalMinutesPeriod)
    writer.name("timeToRequestAdditionalMinutes")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.timeToRequestAdditionalMinutes)
  }
}
