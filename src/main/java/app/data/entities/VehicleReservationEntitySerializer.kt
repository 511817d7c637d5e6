/*
 * Converts a vehicle reservation to and from a structured format as seven elements: reservationId,
 * vehicle, stationId, createdAt, expiresAt, cancelledAt and completedAt. reservationId, createdAt
 * and expiresAt are declared required and always written, while the other four are optional and
 * written only when non-null or when the encoder asks for defaults. Decoding fills locals and a
 * presence mask in any order and passes both to the VehicleReservationEntity constructor. The
 * descriptor, childSerializers and both methods share the same element indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data.entities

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
import app.data.entities.ReservationIdEntitySerializer as BaseVehicleBinding

@OptIn(InternalSerializationApi::class)
internal object VehicleReservationEntitySerializer :
    GeneratedSerializer<VehicleReservationEntity> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "no.talrebex.jalritia.data.local.entities.VehicleReservationEntity", this,
              7
          )
          .also {
            it.addElement("reservationId")
            it.addElement("vehicle", true)
            it.addElement("stationId", true)
            it.addElement("createdAt")
            it.addElement("expiresAt")
            it.addElement("cancelledAt", true)
            it.addElement("completedAt", true)
          }

  /**
   * Timestamps all use the ISO-8601 Instant serializer; createdAt and expiresAt use its non-null
   * form and cancelledAt and completedAt its nullable form, matching their decode calls.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        BaseVehicleBinding,
        VehicleEntity.serializer().nullable,
        String.serializer().nullable,
        InstantIso8601Serializer,
        InstantIso8601Serializer,
        InstantIso8601Serializer.nullable,
        InstantIso8601Serializer.nullable
    )
  }

  override fun deserialize(decoder: Decoder): VehicleReservationEntity {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // reservationId is held as a plain String and createdAt and expiresAt as nullable Instants
    // even though those elements are required; all start null until their element is read.
    var reservationId: String? = null
    var vehicle: VehicleEntity? = null
    var stationId: String? = null
    var createdAt: Instant? = null
    var expiresAt: Instant? = null
    var cancelledAt: Instant? = null
    var completedAt: Instant? = null
    // One bit per element that was present in the input
    var seen1: Int = 0
    var shouldDecode: Boolean = true
    while (shouldDecode) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> shouldDecode = false
        0 -> {
          // Decoded through BaseVehicleBinding into a ReservationIdEntity whose value is kept; the
          // earlier String is rewrapped so it can be offered as the previous value.
          reservationId =
              compositeDecoder.decodeSerializableElement(
                  descriptor,
                  0,
                  BaseVehicleBinding,
                  reservationId?.let { ReservationIdEntity(it) }
              )?.value
          seen1 = seen1 or 1
        }
        1 -> {
          vehicle = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              1,
              VehicleEntity.serializer(),
              vehicle
          )
          seen1 = seen1 or 2
        }
        2 -> {
          stationId = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              2,
              String.serializer(),
              stationId
          )
          seen1 = seen1 or 4
        }
        3 -> {
          // createdAt and expiresAt use the non-nullable path, unlike cancelledAt and completedAt,
          // so a null in place of either timestamp is not accepted.
          createdAt = compositeDecoder.decodeSerializableElement(
              descriptor,
              3,
              InstantIso8601Serializer,
              createdAt
          )
          seen1 = seen1 or 8
        }
        4 -> {
          expiresAt = compositeDecoder.decodeSerializableElement(
              descriptor,
              4,
              InstantIso8601Serializer,
              expiresAt
          )
          seen1 = seen1 or 16
        }
        5 -> {
          cancelledAt = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              5,
              InstantIso8601Serializer,
              cancelledAt
          )
          seen1 = seen1 or 32
        }
        6 -> {
          completedAt = compositeDecoder.decodeNullableSerializableElement(
              descriptor,
              6,
              InstantIso8601Serializer,
              completedAt
          )
          seen1 = seen1 or 64
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Mask example: input holding reservationId, createdAt, expiresAt and cancelledAt yields 1 or
    // 8 or 16 or 32, giving 57, and vehicle, stationId and completedAt reach the constructor as
    // null.
    return VehicleReservationEntity(
        seen1,
        reservationId,
        vehicle,
        stationId,
        createdAt,
        expiresAt,
        cancelledAt,
        completedAt
    )
  }

  override fun serialize(encoder: Encoder, value: VehicleReservationEntity) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Required element, so it is written without any default check, as are createdAt and expiresAt
    // below.
    compositeEncoder.encodeSerializableElement(
        descriptor,
        0,
        BaseVehicleBinding,
        value.reservationId
    )
    // With the default Json settings a reservation with no vehicle writes no vehicle key; decoding
    // then leaves vehicle null with bit 2 clear.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.vehicle != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1,
          VehicleEntity.serializer(), value.vehicle)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.stationId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2,
          String.serializer(), value.stationId)
    }
    compositeEncoder.encodeSerializableElement(descriptor, 3,
        InstantIso8601Serializer, value.createdAt)
    compositeEncoder.encodeSerializableElement(descriptor, 4,
        InstantIso8601Serializer, value.expiresAt)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.cancelledAt != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5,
          InstantIso8601Serializer, value.cancelledAt)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.completedAt != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6,
          InstantIso8601Serializer, value.completedAt)
    }
    // Closes the object after the last element that was written.
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * The serialized type has no type parameters, so the list is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
