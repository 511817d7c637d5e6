/*
 * Converts a vehicle reservation between JSON and VehicleReservationFields. Reading collects up to
 * seven fields in any order and builds the result when no further known name is found, requiring
 * id, createdAt and expiresAt; writing emits all seven names in a fixed order. The vehicle goes
 * through VehicleAdapter, while the four timestamps become java.util.Date values.
 */
package app.graphql

import apollo.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime
import java.util.Date

object ReservationAdapter : Adapter<VehicleReservationFields> {
  /**
   * The JSON key "id" lands in the local reservationId and is written back from value.id.
   */
  val fieldNames: List<String> = listOf("id", "vehicle", "dockGroupId", "createdAt", "expiresAt", "cancelledAt", "completedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleReservationFields {
    var reservationId: String? = null
    var vehicle: Vehicle3? = null
    var dockGroupId: String? = null
    var createdAt: Date? = null
    var expiresAt: Date? = null
    var cancelledAt: Date? = null
    var completedAt: Date? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> reservationId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> vehicle = VehicleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> dockGroupId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // createdAt and expiresAt are parsed here with OffsetDateTime rather than DateAdapter: the
        // text must carry a UTC offset or parsing throws, and the offset is folded into the
        // instant, so 10:00+02:00 and 08:00Z give the same Date.
        3 -> {
          val input2 = reader.nextString()!!
          createdAt = Date(OffsetDateTime.parse(input2).toInstant().toEpochMilli())
        }
        4 -> {
          val input3 = reader.nextString()!!
          expiresAt = Date(OffsetDateTime.parse(input3).toInstant().toEpochMilli())
        }
        // The two optional timestamps accept null through DateAdapter.nullable().
        5 -> cancelledAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> completedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> return VehicleReservationFields(
            reservationId!!,
            vehicle,
            dockGroupId,
            createdAt!!,
            expiresAt!!,
            cancelledAt,
            completedAt
            )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VehicleReservationFields,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("vehicle")
    // vehicle and dockGroupId may be null, and are then written as JSON null.
    VehicleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.vehicle)
    writer.name("dockGroupId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dockGroupId)
    writer.name("createdAt")
    // Writing uses DateAdapter for every timestamp, including the two that fromJson parses
    // directly.
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("expiresAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
    writer.name("cancelledAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.cancelledAt)
    writer.name("completedAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.completedAt)
  }
}
