/*
 * Reads a payment setup session whose concrete kind is named by __typename, filling only the
 * variant fields whose type condition matches it. read first scans the object for __typename. For
 * each variant it then evaluates the type condition, and on a match it rewinds the reader so that
 * variant's adapter reads the same object again. write emits __typename followed by the keys of
 * whichever variants are non-null.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

abstract class SetupSessionAdapter : Adapter<PaymentSetupSessionFields> {
    companion object {
        @JvmField
        val responseNames = listOf("__typename")

        @JvmStatic
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentSetupSessionFields {
            var typename: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // Without __typename no variant can be chosen, so read stops with
            // IllegalStateException instead of returning an object with both variants null.
            if (typename == null) throw IllegalStateException("__typename was not found")

            // The adapter context supplies the variables that the type conditions are evaluated
            // against.
            val context = customScalarAdapters.adapterContext
            // Each variant is read only when __typename matches its type condition
            return PaymentSetupSessionFields(
                __typename = typename,
                onSetupSessionStripe = if (possibleTypes("SetupSessionStripe").evaluate(context.variables(), typename, context, null)) {
                    // Each matching branch calls rewind before reading its variant from the same
                    // reader.
                    reader.rewind()
                    StripeSetupSessionAdapter.read(reader, customScalarAdapters)
                } else null,
                onSetupSessionPayex = if (possibleTypes("SetupSessionPayex").evaluate(context.variables(), typename, context, null)) {
                    reader.rewind()
                    PayexSetupSessionAdapter.read(reader, customScalarAdapters)
                } else null,
            )
        }

        @JvmStatic
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PaymentSetupSessionFields,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null variant writes nothing, so the output holds __typename plus only the keys of
            // the variants that are present.
            value.onSetupSessionStripe?.let { StripeSetupSessionAdapter.write(writer, customScalarAdapters, it) }
            value.onSetupSessionPayex?.let { PayexSetupSessionAdapter.write(writer, customScalarAdapters, it) }
        }
    }
}
