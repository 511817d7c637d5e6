package app.graphql.adapter

import apollo.adapter.Adapters
import apollo.adapter.CustomScalarAdapters
import apollo.adapter.JsonAdapter
import apollo.json.JsonReader
import apollo.json.JsonWriter
import apollo.adapter.DateAdapter
import app.state.DateRange
import java.util.Date

/**
 * Both dates are optional, and a missing or null key leaves that end of the range open. No order
 * between startDate and endDate is checked, so an inverted range passes through unchanged.
 */
public object DateRangeAdapter : JsonAdapter<DateRange> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "startDate",
    "endDate",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DateRange {
    var startDate: Date? = null
    var endDate: Date? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> startDate = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
        1 -> endDate = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DateRange(
      startDate = startDate,
      endDate = endDate,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateRange
  ) {
    // Both keys are always written, including null dates, so a range that is open at either end
    // round-trips as it is.
    writer.name("startDate")
    Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.startDate)

    writer.name("endDate")
    Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.endDate)
  }
}
