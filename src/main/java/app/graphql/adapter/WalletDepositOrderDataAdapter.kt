/*
 * Reads and writes the response object whose only field is placeWalletDepositOrder, handing its
 * contents to OrderResultAdapter2.
 */
package app.graphql.adapter

import app.state.WalletDepositOrderData
import app.jalritia.state.WalletDepositOrderResult as OrderResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object WalletDepositOrderDataAdapter : Adapter<WalletDepositOrderData> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "placeWalletDepositOrder",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletDepositOrderData {
    var placeWalletDepositOrder: OrderResult? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before OrderResultAdapter2 reads it. Without
        // nullable(), a JSON null here fails.
        0 -> placeWalletDepositOrder =
            OrderResultAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // placeWalletDepositOrder!! makes the key required: an object lacking it throws instead of
    // returning WalletDepositOrderData.
    return WalletDepositOrderData(
      placeWalletDepositOrder = placeWalletDepositOrder!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletDepositOrderData
  ) {
    writer.name("placeWalletDepositOrder")
    // The caller opens the outer object, and obj(true) opens the nested one.
    OrderResultAdapter2.obj(true).toJson(writer, customScalarAdapters, value.placeWalletDepositOrder)
  }
}
