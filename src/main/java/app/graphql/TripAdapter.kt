/*
 * Decodes and encodes the polymorphic trip result. fromJson first reads only __typename, then
 * tests it against eleven type conditions. For each match, it rewinds the reader and hands the
 * whole object to that type's fragment adapter. The matched fragment lands in its field of
 * TripResponseFields, and the rest stay null. toJson goes the other way, writing __typename and
 * then every non-null fragment's fields flat into the same object. Both methods work inside an
 * object the caller has already opened, and fromJson depends on rewind returning to that object's
 * start.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object TripAdapter : Adapter<TripResponseFields> {
  /**
   * Only __typename is listed, so the first pass fills nothing else; the fragment adapters read
   * the remaining fields after a rewind.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TripResponseFields {
    // Starts as null so the check below can tell whether the key was ever seen.
    var typename: String? = null
    while (true) {
      // selectName gives index 0 for __typename, and any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Kotlin's check throws IllegalStateException with this message when __typename never
    // appeared, because without it no fragment can be chosen.
    check(typename != null) {
      "__typename was not found"
    }
    // After the check, this copy is smart-cast to a non-null String for the evaluate calls below.
    val __typename = typename
    // Each matching inline fragment re-reads the object from its start.
    var onTrip: OnTrip? = null
    // Each condition names a single type that is compared with __typename. For example,
    // "TripTimingError" fails this test and every other one except the TripTimingError test, so
    // only onTripTimingError gets set.
    if (possibleTypes("Trip").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      // The rewind is needed before every fragment read because earlier reads left the reader past
      // __typename or at a fragment's end. Reading on from there would miss fields.
      reader.rewind()
      onTrip = OnTripAdapter.fromJson(reader, customScalarAdapters)
    }
    var onTripSmartStationError: SmartStationError? = null
    if (possibleTypes("TripSmartStationError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripSmartStationError = SmartStationErrorCodeAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onTripSystemAvailabilityError: SystemAvailabilityError? = null
    if (possibleTypes("TripSystemAvailabilityError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripSystemAvailabilityError = SystemAvailabilityErrorCodeAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onTripStationAvailabilityError: StationAvailabilityError? = null
    if (possibleTypes("TripStationAvailabilityError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripStationAvailabilityError = StationAvailabilityErrorCodeAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onTripVehicleAvailabilityError: OnTripVehicleAvailabilityError? = null
    if (possibleTypes("TripVehicleAvailabilityError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripVehicleAvailabilityError = TripVehicleAvailabilityErrorAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onTripMaxVehicleCountError: MaxVehicleCountError? = null
    if (possibleTypes("TripMaxVehicleCountError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripMaxVehicleCountError = MaxVehicleCountErrorAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onTripMaxPenaltiesError: MaxPenaltiesError? = null
    if (possibleTypes("TripMaxPenaltiesError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripMaxPenaltiesError = MaxPenaltiesErrorAdapter.fromJson(reader, customScalarAdapters)
    }
    var onTripSubscriptionError: OnTripSubscriptionError? = null
    if (possibleTypes("TripSubscriptionError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripSubscriptionError = SubscriptionErrorAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onTripTimingError: TimingError? = null
    if (possibleTypes("TripTimingError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripTimingError = TimingErrorCodeAdapter.fromJson(reader, customScalarAdapters)
    }
    var onTripPaymentMethodError: PaymentMethodError? = null
    if (possibleTypes("TripPaymentMethodError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripPaymentMethodError = PaymentErrorFieldsAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onTripUnknownError: OnTripUnknownError? = null
    if (possibleTypes("TripUnknownError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onTripUnknownError = TripUnknownErrorAdapter.fromJson(reader, customScalarAdapters)
    }
    // If __typename matches none of the eleven conditions, for example a type this code does not
    // list, every fragment stays null and only __typename is kept.
    return TripResponseFields(
      __typename = typename!!,
      onTrip = onTrip,
      onTripSmartStationError = onTripSmartStationError,
      onTripSystemAvailabilityError = onTripSystemAvailabilityError,
      onTripStationAvailabilityError = onTripStationAvailabilityError,
      onTripVehicleAvailabilityError = onTripVehicleAvailabilityError,
      onTripMaxVehicleCountError = onTripMaxVehicleCountError,
      onTripMaxPenaltiesError = onTripMaxPenaltiesError,
      onTripSubscriptionError = onTripSubscriptionError,
      onTripTimingError = onTripTimingError,
      onTripPaymentMethodError = onTripPaymentMethodError,
      onTripUnknownError = onTripUnknownError
    )
  }

  /**
   * Emits no beginObject or endObject, so the caller must already have opened the object. Fragment
   * fields are written flat beside __typename rather than nested under a name.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TripResponseFields,
  ) {
    // __typename is written first and unconditionally, so reading the output back with fromJson
    // can select the same fragment again.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Each non-null fragment adds its own fields. If more than one were set, all of them would be
    // written into the same object in this order.
    if (value.onTrip != null) {
      OnTripAdapter.toJson(writer, customScalarAdapters, value.onTrip)
    }
    if (value.onTripSmartStationError != null) {
      SmartStationErrorCodeAdapter.toJson(writer, customScalarAdapters,
          value.onTripSmartStationError)
    }
    if (value.onTripSystemAvailabilityError != null) {
      SystemAvailabilityErrorCodeAdapter.toJson(writer, customScalarAdapters,
          value.onTripSystemAvailabilityError)
    }
    if (value.onTripStationAvailabilityError != null) {
      StationAvailabilityErrorCodeAdapter.toJson(writer, customScalarAdapters,
          value.onTripStationAvailabilityError)
    }
    if (value.onTripVehicleAvailabilityError != null) {
      TripVehicleAvailabilityErrorAdapter.toJson(writer, customScalarAdapters,
          value.onTripVehicleAvailabilityError)
    }
    if (value.onTripMaxVehicleCountError != null) {
      MaxVehicleCountErrorAdapter.toJson(writer, customScalarAdapters,
          value.onTripMaxVehicleCountError)
    }
    if (value.onTripMaxPenaltiesError != null) {
      MaxPenaltiesErrorAdapter.toJson(writer, customScalarAdapters,
          value.onTripMaxPenaltiesError)
    }
    if (value.onTripSubscriptionError != null) {
      SubscriptionErrorAdapter.toJson(writer, customScalarAdapters,
          value.onTripSubscriptionError)
    }
    if (value.onTripTimingError != null) {
      TimingErrorCodeAdapter.toJson(writer, customScalarAdapters, value.onTripTimingError)
    }
    if (value.onTripPaymentMethodError != null) {
      PaymentErrorFieldsAdapter.toJson(writer, customScalarAdapters,
          value.onTripPaymentMethodError)
    }
    // Null fragments write nothing, so a value with no fragment set serializes to __typename
    // alone.
    if (value.onTripUnknownError != null) {
      TripUnknownErrorAdapter.toJson(writer, customScalarAdapters, value.onTripUnknownError)
    }
  }
}
