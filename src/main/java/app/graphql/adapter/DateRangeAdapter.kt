/*
 * Maps a JSON object holding startDate and endDate onto a DateRange and back, passing each value
 * through DateAdapter wrapped by nullable(). Both methods work inside an object the caller has
 * already opened and will close, as the obj(false) wrapper in ResourceDetailsAdapter does.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import apollo.adapter.DateAdapter
import app.state.DateRange
import java.util.Date

public object DateRangeAdapter : Adapter<DateRange> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "startDate",
    "endDate",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DateRange {
    var startDate: Date? = null
    var endDate: Date? = null

    while (true) {
      // Indexes follow RESPONSE_NAMES order, so 0 is startDate and 1 is endDate. A missing key or
      // a JSON null leaves that date null, and the else branch ends the loop once no listed name
      // remains.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> startDate = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> endDate = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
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
    writer.name("startDate")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)

    writer.name("endDate")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
  }
}
