/*
 * Decodes a scheduled renewal, made of a product summary and a timestamp, into
 * ProductRenewalScheduled2 and encodes it back. The product goes through ProductPriceAdapter. The
 * timestamp is converted by hand between an ISO-8601 string and java.util.Date.
 */
package app.graphql

import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class ScheduledProductAdapter {
  companion object : Adapter<ProductRenewalScheduled2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRenewalScheduled2 {
      var product: ProductSummary? = null
      var scheduledAt: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> product = ProductPriceAdapter.obj(false).fromJson(reader, customScalarAdapters)
          // OffsetDateTime.parse needs an offset in the string and throws DateTimeParseException
          // without one. The instant is reduced to epoch milliseconds, so any digits finer than
          // that are dropped.
          1 -> scheduledAt = OffsetDateTime.parse(reader.nextString()!!).toInstant().toEpochMilli().let { Date(it) }
          else -> break
        }
      }

      // Both fields are required; a missing key makes the matching !! throw.
      return ProductRenewalScheduled2(
          product = product!!,
          scheduledAt = scheduledAt!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRenewalScheduled2) {
      writer.name("product")
      ProductPriceAdapter.obj(false).toJson(writer, customScalarAdapters, value.product)

      writer.name("scheduledAt")
      // Instant.toString writes UTC with a Z suffix. A value read with offset +02:00 is therefore
      // written as the same moment with the clock two hours earlier and a Z in place of the
      // offset.
      writer.value(Instant.ofEpochMilli(value.scheduledAt.time).toString())
    }

    private val RESPONSE_NAMES = listOf(
        "product",
        "scheduledAt",
    )
  }
}
