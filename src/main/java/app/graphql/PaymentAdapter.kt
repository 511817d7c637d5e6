/*
 * Reads and writes the payment part of an order as an OrderInfoFields value. Reading collects each
 * known JSON field into a local variable, in whatever order the fields arrive, then builds the
 * result once the reader reports no further known name. Writing emits the same seven names in a
 * fixed order. Nested values go through other adapters: DiscountedAmountAdapter for the discount
 * and PaymentMethod_ResponseAdapter for each listed payment method.
 */
package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.PaymentStatus
import app.graphql.type.PaymentMethod as PaymentType
import app.graphql.type.adapter.PaymentMethod_ResponseAdapter
import apollo.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

object PaymentAdapter : Adapter<OrderInfoFields> {
  /**
   * Each name's position is the number its when branch below matches on, so reordering or
   * inserting here means renumbering those branches; "status", for example, is position 3.
   */
  val fieldNames: List<String> = listOf("token", "amount", "type", "status", "completedAt", "availablePaymentMethods", "discount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderInfoFields {
    var token: String? = null
    var amount: Double? = null
    var type: PaymentType? = null
    var status: PaymentStatus? = null
    var completedAt: Date? = null
    var availablePaymentMethods: List<PaymentType>? = null
    var discount: Discount4? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> amount = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> {
          // If nextString yields null, the !! throws, so type can never end up null the way the
          // neighbouring fields can.
          val name4 = reader.nextString()!!
          // Raw values without a matching constant fall back to UNKNOWN__
          type = PaymentType.values().find { it.rawValue == name4 } ?: PaymentType.UNKNOWN__
        }
        3 -> status = GeneratedTypeAdapter.paymentStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> completedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> availablePaymentMethods = PaymentMethod_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        // When the object ends, only token and type are forced non-null; an absent token or type
        // throws, while any of the other five fields may be missing and stays null.
        6 -> discount = DiscountedAmountAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return OrderInfoFields(
            token!!,
            amount,
            type!!,
            status,
            completedAt,
            availablePaymentMethods,
            discount
            )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderInfoFields,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("amount")
    DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
    writer.name("type")
    // Writes the enum's rawValue, so a value read as UNKNOWN__ goes out as that constant's
    // rawValue, and the string originally received is not kept.
    writer.value(value.type.rawValue)
    writer.name("status")
    GeneratedTypeAdapter.paymentStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("completedAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.completedAt)
    writer.name("availablePaymentMethods")
    PaymentMethod_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.availablePaymentMethods)
    writer.name("discount")
    DiscountedAmountAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.discount)
  }
}
