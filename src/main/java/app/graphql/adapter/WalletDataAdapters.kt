/*
 * Holds three small adapters. The wallet page adapter copies every field of the current object
 * into a map of plain JSON values and writes them back in the same order. The removal result
 * adapter keeps only __typename, and the current-user adapter wraps and unwraps what UserAdapter's
 * readUser and writeUser handle.
 */
package app.graphql.adapter

import app.graphql.UserAdapter
import app.jalritia.state.CurrentUser2
import app.jalritia.state.RemovePaymentMethodResult
import app.jalritia.state.WalletTransactionsPage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The page's fields (pageInfo, items) as plain JSON values.
 */
object WalletTransactionsPageAdapter : Adapter<WalletTransactionsPage> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTransactionsPage {
        val map = LinkedHashMap<String, Any?>()
        // Reads name/value pairs until the object ends without calling beginObject, so the reader
        // must already be inside the object. LinkedHashMap keeps first-seen order, and a repeated
        // name keeps its first position but takes the later value.
        while (reader.hasNext()) map[reader.nextName()] = AnyAdapter.fromJson(reader, customScalarAdapters)
        return WalletTransactionsPage(map)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletTransactionsPage) {
        value.map.forEach { (name, field) ->
            writer.name(name)
            // Null fields need their own branch because AnyAdapter.toJson takes a non-null value.
            if (field == null) writer.nullValue() else AnyAdapter.toJson(writer, customScalarAdapters, field)
        }
    }
}

object RemovePaymentMethodResultAdapter : Adapter<RemovePaymentMethodResult> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePaymentMethodResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is kept, and a missing one throws NullPointerException at !!.
        return RemovePaymentMethodResult(__typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePaymentMethodResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

/**
 * CurrentUser2 only wraps the user that readUser returns, and toJson writes value.user back
 * through writeUser.
 */
object CurrentUser2Adapter : Adapter<CurrentUser2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUser2 =
        CurrentUser2(UserAdapter.readUser(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUser2) =
        UserAdapter.writeUser(writer, customScalarAdapters, value.user)
}
