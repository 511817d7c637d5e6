/*
 * Decodes a checkout session object whose concrete type decides which fragment, payex or stripe,
 * is filled in. fromJson first scans for __typename and requires it. For each fragment whose
 * possible types include that name, it rewinds the reader and hands the whole object to that
 * fragment's adapter, and the other fragment stays null. toJson writes __typename and then the
 * fields of every non-null fragment into the one object the caller opened.
 */
package app.graphql.adapter

import app.jalritia.state.CheckoutSessionData
import app.jalritia.state.CheckoutSessionPayexData
import app.jalritia.state.CheckoutSessionStripeData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object CheckoutSessionAdapter : Adapter<CheckoutSessionData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutSessionData {
        var __typename: String? = null
        var payex: CheckoutSessionPayexData? = null
        var stripe: CheckoutSessionStripeData? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        // Throws IllegalStateException with this message when __typename is missing, before any
        // fragment is tried.
        check(__typename != null) {
            "__typename was not found"
        }

        // Each fragment is read only when its type condition matches __typename
        val adapterContext = customScalarAdapters.adapterContext
        // For example, __typename "CheckoutSessionStripe" fails this test, so payex stays null and
        // only the stripe branch below reads.
        if (possibleTypes("CheckoutSessionPayex").evaluate(adapterContext.variables(), __typename, adapterContext, null)) {
            // Each branch rewinds on its own because the name scan, or an earlier fragment read,
            // has already moved the reader to the end of the object.
            reader.rewind()
            payex = CheckoutSessionPayexAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("CheckoutSessionStripe").evaluate(adapterContext.variables(), __typename, adapterContext, null)) {
            reader.rewind()
            stripe = CheckoutSessionStripeAdapter.fromJson(reader, customScalarAdapters)
        }
        return CheckoutSessionData(
            __typename = __typename,
            payex = payex,
            stripe = stripe
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckoutSessionData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written without a name of their own, merged into the current object.
        if (value.payex != null) {
            CheckoutSessionPayexAdapter.toJson(writer, customScalarAdapters, value.payex)
        }
        if (value.stripe != null) {
            CheckoutSessionStripeAdapter.toJson(writer, customScalarAdapters, value.stripe)
        }
    }
}
