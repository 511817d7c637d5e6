/*
 * Converts a trip record to and from a structured format as seventeen elements, from id through
 * paymentDocument, each addressed by a fixed index. The descriptor declares every element
 * optional, childSerializers gives their serializers in the same index order, and deserialize and
 * serialize use those indices, so adding or reordering an element means changing all three
 * together. Decoding gathers values into locals plus a bit mask of present elements and hands both
 * to the TripEntity constructor. Encoding skips any element whose value matches the value it is
 * compared with, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.data.entities.PaymentDocumentEntity as UserInputSyncLambda
import app.data.entities.RentalDetailsEntity as PaymentsHostFragment

@OptIn(InternalSerializationApi::class)
internal object TripEntitySerializer : GeneratedSerializer<TripEntity> {
  /**
   * Every element is added with the optional flag, so input may leave any of them out, and
   * serialize may omit them in turn.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "no.talrebex.jalritia.data.local.entities.TripEntity", this, 17
          )
          .also {
            it.addElement("id", true)
            it.addElement("status", true)
            it.addElement("startedAt", true)
            it.addElement("startDockNumber", true)
            it.addElement("isStartingDockPhysical", true)
            it.addElement("startStationId", true)
            it.addElement("startLocation", true)
            it.addElement("vehicle", true)
            it.addElement("productForTrip", true)
            it.addElement("freePeriod", true)
            it.addElement("rentalDetails", true)
            it.addElement("extraTimeSettings", true)
            it.addElement("lastKnownExtraTime", true)
            it.addElement("endedAt", true)
            it.addElement("endStationId", true)
            it.addElement("endLocation", true)
            it.addElement("paymentDocument", true)
          }

  /**
   * The array order must match the descriptor; status and paymentDocument reuse the serializers
   * stored at indices 1 and 16 of TripEntity.serializers, the same entries deserialize and
   * serialize use, and id, isStartingDockPhysical, freePeriod, rentalDetails and extraTimeSettings
   * are the only non-nullable entries.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        TripIdEntitySerializer,
        TripEntity.serializers.get<TripCode>(1).nullable,
        InstantIso8601Serializer.nullable,
        String.serializer().nullable, Boolean.serializer(),
        StationIdEntitySerializer.nullable, LocationEntity.serializer().nullable,
        VehicleEntity.serializer().nullable, ProductEntity.serializer().nullable,
        Duration.serializer(), PaymentsHostFragment.serializer(),
        ExtraTimeSettingsEntity.serializer(), ExtraTimeEntity.serializer().nullable,
        InstantIso8601Serializer.nullable, StationIdEntitySerializer.nullable,
        LocationEntity.serializer().nullable, TripEntity.serializers.get<UserInputSyncLambda>(16).nullable
    )
  }

  override fun deserialize(decoder: Decoder): TripEntity {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Shared serializer array from the entity, indexed by element number; deserialize reads only
    // positions 1 and 16 from it.
    val serializers = TripEntity.serializers
    var id: String? = null
    var status: TripCode? = null
    var startedAt: Instant? = null
    var startDockNumber: String? = null
    // The one primitive element starts at false, so an absent key still reaches the constructor as
    // false, with bit 16 clear.
    var isStartingDockPhysical: Boolean = false
    var startStationId: String? = null
    var startLocation: LocationEntity? = null
    var vehicle: VehicleEntity? = null
    var productForTrip: ProductEntity? = null
    var freePeriod: Duration? = null
    var rentalDetails: PaymentsHostFragment? = null
    var extraTimeSettings: ExtraTimeSettingsEntity? = null
    var lastKnownExtraTime: ExtraTimeEntity? = null
    var endedAt: Instant? = null
    var endStationId: String? = null
    var endLocation: LocationEntity? = null
    var paymentDocument: UserInputSyncLambda? = null
    // One bit per element that was present in the input
    var seen1: Int = 0
    // Bit n is 1 shl n for element n: status sets 2, endedAt sets 8192 and paymentDocument sets
    // 65536, so seventeen bits cover every element and fit in the Int.
    var shouldDecode: Boolean = true
    while (shouldDecode) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> shouldDecode = false
        0 -> {
          // The id is held as a plain String but decoded through TripIdEntitySerializer, so the
          // earlier value is rewrapped in TripIdEntity to serve as the previous value, and only
          // its value is kept.
          id = compositeDecoder.decodeSerializableElement(
              descriptor,
              0,
              TripIdEntitySerializer,
              id?.let { TripIdEntity(it) }
          )?.value
          seen1 = seen1 or 1
        }
        1 -> {
          // Nullable decoding accepts an explicit null for status, which sets the bit while the
          // value stays null, unlike an absent element that leaves the bit clear.
          status =
              compositeDecoder.decodeNullableSerializableElement(descriptor, 1, serializers[1], status)
          seen1 = seen1 or 2
        }
        2 -> {
          startedAt = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              2,
              InstantIso8601Serializer,
              startedAt
          )
          seen1 = seen1 or 4
        }
        3 -> {
          startDockNumber = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              3,
              String.serializer(),
              startDockNumber
          )
          seen1 = seen1 or 8
        }
        4 -> {
          isStartingDockPhysical = compositeDecoder.decodeBooleanElement(descriptor, 4)
          seen1 = seen1 or 16
        }
        5 -> {
          // As with id, the station id is unwrapped from StationIdEntity, and a null result stays
          // null through the safe call.
          startStationId = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              5,
              StationIdEntitySerializer,
              startStationId?.let { StationIdEntity(it) }
          )?.value
          seen1 = seen1 or 32
        }
        6 -> {
          startLocation = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              6,
              LocationEntity.serializer(),
              startLocation
          )
          seen1 = seen1 or 64
        }
        7 -> {
          vehicle =
              compositeDecoder.decodeNullableSerializableElement(descriptor, 7, VehicleEntity.serializer(),
                  vehicle)
          seen1 = seen1 or 128
        }
        8 -> {
          productForTrip = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              8,
              ProductEntity.serializer(),
              productForTrip
          )
          seen1 = seen1 or 256
        }
        9 -> {
          // freePeriod, rentalDetails and extraTimeSettings go through the non-nullable path with
          // serializers that do not accept null, so a present key must carry a real value.
          freePeriod = compositeDecoder.decodeSerializableElement(
              descriptor,
              9,
              Duration.serializer(),
              freePeriod
          )
          seen1 = seen1 or 512
        }
        10 -> {
          rentalDetails = compositeDecoder.decodeSerializableElement(descriptor, 10,
              PaymentsHostFragment.serializer(), rentalDetails)
          seen1 = seen1 or 1024
        }
        11 -> {
          extraTimeSettings = compositeDecoder.decodeSerializableElement(descriptor, 11,
              ExtraTimeSettingsEntity.serializer(), extraTimeSettings)
          seen1 = seen1 or 2048
        }
        12 -> {
          lastKnownExtraTime = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              12,
              ExtraTimeEntity.serializer(),
              lastKnownExtraTime
          )
          seen1 = seen1 or 4096
        }
        13 -> {
          endedAt = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              13,
              InstantIso8601Serializer,
              endedAt
          )
          seen1 = seen1 or 8192
        }
        14 -> {
          endStationId = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              14,
              StationIdEntitySerializer,
              endStationId?.let { StationIdEntity(it) }
          )?.value
          seen1 = seen1 or 16384
        }
        15 -> {
          endLocation = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              15,
              LocationEntity.serializer(),
              endLocation
          )
          seen1 = seen1 or 32768
        }
        16 -> {
          paymentDocument = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              16,
              serializers[16],
              paymentDocument
          )
          seen1 = seen1 or 65536
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the object only after DECODE_DONE ends the loop, pairing the beginStructure call
    // above.
    compositeDecoder.endStructure(descriptor)
    // Every local goes to the constructor in element order after the mask; for input holding only
    // id and endedAt the mask is 1 or 8192, giving 8193, and every other argument keeps its
    // starting value.
    return TripEntity(seen1, id, status, startedAt, startDockNumber,
        isStartingDockPhysical, startStationId, startLocation, vehicle,
        productForTrip, freePeriod, rentalDetails, extraTimeSettings,
        lastKnownExtraTime, endedAt, endStationId, endLocation, paymentDocument)
  }

  /**
   * Each element is written when shouldEncodeElementDefault reports that defaults are wanted, as
   * with a Json configured to encode defaults, or when its value differs from the value it is
   * compared with: null for nullable elements, false, Duration.ZERO, a no-argument
   * PaymentsHostFragment, or an ExtraTimeSettingsEntity built from false and three zeros. With the
   * default Json settings, a trip with no vehicle, endedAt or paymentDocument writes none of those
   * keys.
   */
  override fun serialize(encoder: Encoder, value: TripEntity) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val local = TripEntity.serializers
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id.value != "") {
      compositeEncoder.encodeSerializableElement(descriptor, 0, TripIdEntitySerializer,
          value.id)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.status != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1,
          local[1], value.status)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.startedAt != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2,
          InstantIso8601Serializer, value.startedAt)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.startDockNumber != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3,
          String.serializer(), value.startDockNumber)
    }
    // Written only for true when defaults are not requested; an absent key reaches the constructor
    // on decoding as false, with bit 16 clear.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4)
        || value.isStartingDockPhysical != false) {
      compositeEncoder.encodeBooleanElement(descriptor, 4, value.isStartingDockPhysical)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.startStationId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5,
          StationIdEntitySerializer, value.startStationId)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.startLocation != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6,
          LocationEntity.serializer(), value.startLocation)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.vehicle != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7,
          VehicleEntity.serializer(), value.vehicle)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.productForTrip != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8,
          ProductEntity.serializer(), value.productForTrip)
    }
    // A zero free period is left out and comes back through deserialize as a null local with bit
    // 512 clear.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9)
        || value.freePeriod != Duration.ZERO) {
      compositeEncoder.encodeSerializableElement(descriptor, 9, Duration.serializer(),
          value.freePeriod)
    }
    // Each call builds a fresh PaymentsHostFragment and compares with it through !=, that is,
    // through its equals.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10)
        || value.rentalDetails != PaymentsHostFragment()) {
      compositeEncoder.encodeSerializableElement(descriptor, 10,
          PaymentsHostFragment.serializer(), value.rentalDetails)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11)
        || value.extraTimeSettings != ExtraTimeSettingsEntity(false, 0, 0, 0)) {
      compositeEncoder.encodeSerializableElement(descriptor, 11,
          ExtraTimeSettingsEntity.serializer(), value.extraTimeSettings)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12)
        || value.lastKnownExtraTime != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12,
          ExtraTimeEntity.serializer(), value.lastKnownExtraTime)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.endedAt != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 13,
          InstantIso8601Serializer, value.endedAt)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.endStationId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 14,
          StationIdEntitySerializer, value.endStationId)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.endLocation != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 15,
          LocationEntity.serializer(), value.endLocation)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16)
        || value.paymentDocument != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 16,
          local[16], value.paymentDocument)
    }
    // Ends the object after the last element, whichever of the seventeen were written.
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * The serialized type has no type parameters, so this list is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
