/*
 * Converts a trip's JSON object to and from TripFields one key at a time, handing each nested
 * object or scalar to its own adapter. read matches each key the reader offers against
 * RESPONSE_NAMES and stores the value in a local. It then builds TripFields, which requires id,
 * freePeriodMins and rentalDetails. write emits all fifteen keys in RESPONSE_NAMES order. Neither
 * method opens or closes the object itself, so the caller must have entered it before read and
 * must wrap write in the begin and end calls.
 */
package app.graphql

import apollo.adapter.DateAdapter
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.type.VehicleData
import app.api.adapter.GeneratedTypeAdapter

abstract class TripAdapter2 : Adapter<TripFields> {
  companion object {
    /**
     * selectName returns an index into this list, and each branch of read's when is keyed to that
     * index. Inserting or moving a name therefore shifts every later case.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "startedAt",
            "startDock",
            "startLocation",
            "vehicle",
            "subscription",
            "freePeriodMins",
            "endedAt",
            "endDock",
            "endLocation",
            "paymentDocument",
            "userVehicleState",
            "duration",
            "rentalDetails",
            "lastTripAdditionalMinutes"
    )

    /**
     * Every local starts null, so a key missing from the JSON leaves its field null, and the keys
     * may arrive in any order.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripFields {
      var id: String? = null
      var startedAt: Date? = null
      var startDock: StartDock? = null
      var startLocation: StartLocation? = null
      var vehicle: Vehicle2? = null
      var subscription: Subscription3? = null
      var freePeriodMins: Int? = null
      var endedAt: Date? = null
      var endDock: EndDock? = null
      var endLocation: EndLocation? = null
      var paymentDocument: PaymentDocument2? = null
      var userVehicleState: VehicleData? = null
      var duration: Int? = null
      var rentalDetails: RentalDetails2? = null
      var lastTripAdditionalMinutes: LastTripAdditionalMinutes? = null
      while (true) {
        // Any result outside 0–14 breaks the loop and ends the read of this object's keys.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null StringAdapter, so a JSON null id fails here. A missing id is caught
          // instead by the !! in the constructor call.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> startDock = StartDockAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> startLocation = AddressAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so its adapter can rewind and read it again, which
          // VehicleDataAdapter does after reading __typename. The obj(false) calls stream without
          // buffering.
          4 -> vehicle = VehicleDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> subscription = ProductDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          6 -> freePeriodMins = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> endedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> endDock = DockGroupHolderAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          9 -> endLocation = AddressAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          10 -> paymentDocument = PaymentDocument2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> userVehicleState = GeneratedTypeAdapter.vehicleDataAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This is not wrapped in nullable(), so rentalDetails must be a JSON object. Like
          // vehicle and paymentDocument, it is buffered.
          13 -> rentalDetails = RentalDetails2Adapter.obj(true).fromJson(reader, customScalarAdapters)
          14 -> lastTripAdditionalMinutes = CreatedValueAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // The three !! enforce the required keys: a response lacking id, freePeriodMins or
      // rentalDetails throws a NullPointerException here. Every other field may stay null.
      return TripFields(
              id = id!!,
              startedAt = startedAt,
              startDock = startDock,
              startLocation = startLocation,
              vehicle = vehicle,
              subscription = subscription,
              freePeriodMins = freePeriodMins!!,
              endedAt = endedAt,
              endDock = endDock,
              endLocation = endLocation,
              paymentDocument = paymentDocument,
              userVehicleState = userVehicleState,
              duration = duration,
              rentalDetails = rentalDetails!!,
              lastTripAdditionalMinutes = lastTripAdditionalMinutes
      )
    }


    /**
     * Each optional field goes through a nullable() adapter, which emits JSON null for a null
     * value. As a result, every key appears in the output even when it has no value.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("startedAt")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.startedAt)

      writer.name("startDock")
      StartDockAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.startDock)

      writer.name("startLocation")
      AddressAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.startLocation)

      writer.name("vehicle")
      VehicleDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.vehicle)

      writer.name("subscription")
      ProductDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.subscription)

      writer.name("freePeriodMins")
      IntAdapter.toJson(writer, customScalarAdapters, value.freePeriodMins)

      writer.name("endedAt")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.endedAt)

      writer.name("endDock")
      DockGroupHolderAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.endDock)

      writer.name("endLocation")
      AddressAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.endLocation)

      writer.name("paymentDocument")
      PaymentDocument2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.paymentDocument)

      writer.name("userVehicleState")
      GeneratedTypeAdapter.vehicleDataAdapter.nullable().toJson(writer, customScalarAdapters, value.userVehicleState)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("rentalDetails")
      // Written without nullable(), matching the non-null rentalDetails property.
      RentalDetails2Adapter.obj(true).toJson(writer, customScalarAdapters, value.rentalDetails)

      writer.name("lastTripAdditionalMinutes")
      CreatedValueAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.lastTripAdditionalMinutes)
    }
  }
}
