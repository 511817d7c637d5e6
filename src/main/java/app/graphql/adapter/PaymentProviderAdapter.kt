/*
 * Reads and writes a payment provider whose concrete type is given by __typename, filling the
 * payex or stripe fragment to match. Reading takes two passes over the same object: one to find
 * the typename, then a rewind and a read by the matching fragment adapter. Writing emits the
 * typename followed by the fields of each non-null fragment, without opening an object itself.
 */
package app.graphql.adapter

import app.state.PaymentProvider
import app.state.PaymentProviderPayex
import app.jalritia.state.OnPaymentProviderStripe as PaymentProviderStripe
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object PaymentProviderAdapter : Adapter<PaymentProvider> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentProvider {
    var __typename: String? = null
    var payex: PaymentProviderPayex? = null
    var stripe: PaymentProviderStripe? = null

    // Every field except __typename is skipped here, and the loop ends when selectName returns -1
    // at the end of the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    if (possibleTypes("PaymentProviderPayex").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      payex = PaymentProviderPayexAdapter.readFrom(reader, customScalarAdapters)
    }
    // This branch tests the schema type name PaymentProviderStripe and stores the result in
    // stripe. A typename that matches neither condition leaves both fragments null.
    if (possibleTypes("PaymentProviderStripe").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      stripe = PaymentProviderStripeAdapter.readFrom(reader, customScalarAdapters)
    }
    return PaymentProvider(
            __typename = __typename,
            payex = payex,
            stripe = stripe
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentProvider) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.payex != null) {
      PaymentProviderPayexAdapter.writeTo(writer, customScalarAdapters, value.payex)
    }
    if (value.stripe != null) {
      PaymentProviderStripeAdapter.writeTo(writer, customScalarAdapters, value.stripe)
    }
  }
}
