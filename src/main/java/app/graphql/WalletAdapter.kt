/*
 * Converts a wallet's enabled flag, balance and currency between JSON and WalletFields. Reading
 * takes the three fields in any order and builds the result once no further known name appears;
 * writing emits them in a fixed order without enclosing braces.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WalletAdapter : Adapter<WalletFields> {
  /**
   * Positions 0, 1 and 2 here are the branch numbers used in fromJson.
   */
  val fieldNames: List<String> = listOf("enabled", "balance", "currency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletFields {
    // All three are required: a missing key leaves its local null, and the !! in the named
    // arguments throws.
    var enabled: Boolean? = null
    var balance: Double? = null
    var currency: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return WalletFields(
            enabled = enabled!!,
            balance = balance!!,
            currency = currency!!
            )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletFields,
  ) {
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("balance")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
