package app.graphql

import apollo.adapter.DateAdapter
import java.util.Date
import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter
import util.Utils
import schema.VehicleData
import typeadapter.Vehicle5Adapter

/**
 * Reads and writes the trip fields. The enclosing JSON object is opened and closed by the caller,
 * since read and write only handle names and values.
 */
abstract class TripAdapter2 : JsonAdapter<TripFields> {
  companion object {
    /**
     * Order matters here. selectName returns an index into this list, and the branches in read
     * match that index. Inserting or reordering a name shifts every branch after it.
     */
    val RESPONSE_NAMES: List<String> = Utils.asList(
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
     * Keys may come in any order, and a repeated key overwrites the earlier value. The loop ends
     * at the first index outside 0..14. id, freePeriodMins and rentalDetails must be present, or
     * the !! below throws NullPointerException. Every other field stays null if absent.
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
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startedAt = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
          2 -> startDock = Adapters.nullable(Adapters.obj(StartDockAdapter, false)).fromJson(reader, customScalarAdapters)
          3 -> startLocation = Adapters.nullable(Adapters.obj(StartLocationAdapter, false)).fromJson(reader, customScalarAdapters)
          // The true flag is passed here and for paymentDocument and rentalDetails.
          // VehicleDataAdapter rewinds and rereads the same object.
          4 -> vehicle = Adapters.nullable(Adapters.obj(VehicleDataAdapter, true)).fromJson(reader, customScalarAdapters)
          5 -> subscription = Adapters.nullable(Adapters.obj(Subscription3Adapter, false)).fromJson(reader, customScalarAdapters)
          // IntAdapter is not nullable, unlike duration's NullableIntAdapter, so freePeriodMins is
          // a required number.
          6 -> freePeriodMins = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> endedAt = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
          8 -> endDock = Adapters.nullable(Adapters.obj(DockGroupHolderAdapter, false)).fromJson(reader, customScalarAdapters)
          9 -> endLocation = Adapters.nullable(Adapters.obj(AddressAdapter, false)).fromJson(reader, customScalarAdapters)
          10 -> paymentDocument = Adapters.nullable(Adapters.obj(PaymentDocument2Adapter, true)).fromJson(reader, customScalarAdapters)
          // userVehicleState is passed to nullable directly, without an obj wrapper.
          11 -> userVehicleState = Adapters.nullable(Vehicle5Adapter).fromJson(reader, customScalarAdapters)
          12 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This is the only object field not wrapped in nullable, so rentalDetails is required.
          13 -> rentalDetails = Adapters.obj(RentalDetails2Adapter, true).fromJson(reader, customScalarAdapters)
          14 -> lastTripAdditionalMinutes = Adapters.nullable(Adapters.obj(CreatedValueAdapter, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // Required fields are checked only after the whole object has been consumed.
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
     * Writes all 15 names in RESPONSE_NAMES order. Null values are still written under their names
     * by the nullable adapters.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripFields) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("startedAt")
      Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.startedAt)

      writer.name("startDock")
      Adapters.nullable(Adapters.obj(StartDockAdapter, false)).toJson(writer, customScalarAdapters, value.startDock)

      writer.name("startLocation")
      Adapters.nullable(Adapters.obj(StartLocationAdapter, false)).toJson(writer, customScalarAdapters, value.startLocation)

      writer.name("vehicle")
      Adapters.nullable(Adapters.obj(VehicleDataAdapter, true)).toJson(writer, customScalarAdapters, value.vehicle)

      writer.name("subscription")
      Adapters.nullable(Adapters.obj(Subscription3Adapter, false)).toJson(writer, customScalarAdapters, value.subscription)

      writer.name("freePeriodMins")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.freePeriodMins)

      writer.name("endedAt")
      Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.endedAt)

      writer.name("endDock")
      Adapters.nullable(Adapters.obj(DockGroupHolderAdapter, false)).toJson(writer, customScalarAdapters, value.endDock)

      writer.name("endLocation")
      Adapters.nullable(Adapters.obj(AddressAdapter, false)).toJson(writer, customScalarAdapters, value.endLocation)

      writer.name("paymentDocument")
      Adapters.nullable(Adapters.obj(PaymentDocument2Adapter, true)).toJson(writer, customScalarAdapters, value.paymentDocument)

      writer.name("userVehicleState")
      Adapters.nullable(Vehicle5Adapter).toJson(writer, customScalarAdapters, value.userVehicleState)

      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      // This has no nullable wrapper, so it matches the non-null rentalDetails in TripFields.
      writer.name("rentalDetails")
      Adapters.obj(RentalDetails2Adapter, true).toJson(writer, customScalarAdapters, value.rentalDetails)

      writer.name("lastTripAdditionalMinutes")
      Adapters.nullable(Adapters.obj(CreatedValueAdapter, false)).toJson(writer, customScalarAdapters, value.lastTripAdditionalMinutes)
    }
  }
}
