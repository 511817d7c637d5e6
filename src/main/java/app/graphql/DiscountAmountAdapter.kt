/*
 * Reads a discount amount whose shape depends on __typename and returns the typename with at most
 * one typed fragment filled in. fromJson scans first for __typename and only then decodes the
 * fragment whose type condition matches. It therefore needs a reader that can be rewound, which
 * DiscountAdapter3 supplies through obj(true). toJson writes __typename and then the set
 * fragment's fields flat into the same object, with no nested object for the fragment.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object DiscountAmountAdapter : Adapter<DiscountAmount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountAmount {
        var typename: String? = null
        // The loop keeps reading while selectName returns 0; any other result ends it, possibly
        // partway through the object, which is why each fragment read below starts with rewind.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without __typename no fragment can be chosen, so decoding fails here with an
        // IllegalStateException instead of returning an empty amount.
        check(typename != null) { "__typename was not found" }

        // Each fragment is read from the start of the object, and only when the typename fits its type.
        var onAbsoluteDiscountAmount: AbsoluteDiscount? = null
        // possibleTypes holds a single name, so this matches only when typename equals it.
        // "AbsoluteDiscountAmount" fills this fragment and leaves the relative one null, and an
        // unrecognised typename leaves both null.
        if (possibleTypes("AbsoluteDiscountAmount").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onAbsoluteDiscountAmount = AbsoluteDiscountAdapter.fromJson(reader, customScalarAdapters)
        }

        var onRelativeDiscountAmount: RelativeDiscount? = null
        if (possibleTypes("RelativeDiscountAmount").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onRelativeDiscountAmount = RelativeDiscountAdapter.fromJson(reader, customScalarAdapters)
        }

        return DiscountAmount(
            __typename = typename,
            onAbsoluteDiscountAmount = onAbsoluteDiscountAmount,
            onRelativeDiscountAmount = onRelativeDiscountAmount,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountAmount) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onAbsoluteDiscountAmount?.let { AbsoluteDiscountAdapter.toJson(writer, customScalarAdapters, it) }
        value.onRelativeDiscountAmount?.let { RelativeDiscountAdapter.toJson(writer, customScalarAdapters, it) }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
