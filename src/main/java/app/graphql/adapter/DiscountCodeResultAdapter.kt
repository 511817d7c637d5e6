/*
 * Turns the result of applyDiscountCode into DiscountCodeResult and back. fromJson reads
 * __typename, then tests it separately against Order and DiscountCodeError. For each match, it
 * rewinds to the start of the object and lets that branch's adapter read it; a branch that does
 * not match stays null. toJson writes __typename, then whichever branch values are set.
 */
package app.graphql.adapter

import app.jalritia.state.OnDiscountCodeError
import app.jalritia.state.OnOrder
import app.state.DiscountCodeResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads the result of applyDiscountCode: __typename, then the Order or the DiscountCodeError read
 * again from the start of the object when the typename fits.
 */
object DiscountCodeResultAdapter : Adapter<DiscountCodeResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountCodeResult {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing __typename throws IllegalStateException with this message. From here on
        // typename is non-null.
        check(typename != null) { "__typename was not found" }
        val context = customScalarAdapters.adapterContext
        var onOrder: OnOrder? = null
        // For example, typename "Order" sets only onOrder and "DiscountCodeError" sets only
        // onDiscountCodeError. Any other typename leaves both null and raises no error.
        if (possibleTypes("Order").evaluate(context.variables(), typename, context, null)) {
            // Each branch rewinds because the typename loop has already consumed the object, and a
            // previous branch may have too.
            reader.rewind()
            onOrder = FragmentWithTypenameAdapter.fromJson(reader, customScalarAdapters)
        }
        var onDiscountCodeError: OnDiscountCodeError? = null
        // Tested independently of the Order check rather than as an else, so each branch decides
        // on its own typename match.
        if (possibleTypes("DiscountCodeError").evaluate(context.variables(), typename, context, null)) {
            reader.rewind()
            onDiscountCodeError = UserErrorAdapter.readFrom(reader, customScalarAdapters)
        }
        return DiscountCodeResult(
            __typename = typename,
            onOrder = onOrder,
            onDiscountCodeError = onDiscountCodeError,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountCodeResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null branch writes nothing. An object with neither branch set holds only __typename.
        value.onOrder?.let { FragmentWithTypenameAdapter.toJson(writer, customScalarAdapters, it) }
        value.onDiscountCodeError?.let { UserErrorAdapter.writeTo(writer, customScalarAdapters, it) }
    }
}
