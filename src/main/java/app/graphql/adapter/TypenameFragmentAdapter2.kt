/*
 * Builds TypedPaymentMethod from one object in two passes: it first reads __typename, then rewinds
 * and hands the whole object to UserAdapter.readUser for the user fragment. toJson writes
 * __typename and the user fields into the same object and leaves the braces to its caller.
 */
package app.graphql.adapter

import app.graphql.UserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.jalritia.state.TypedPaymentMethod

object TypenameFragmentAdapter2 : Adapter<TypedPaymentMethod> {
    val responseNames =
        listOf(
            "__typename"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TypedPaymentMethod {
        // This pass skips keys other than __typename, and they stay available for the second pass
        // after rewind.
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        // UserAdapter reads the reader only after rewind has been called on it, so this call has to
        // stay after rewind.
        val user = UserAdapter.readUser(reader, customScalarAdapters)
        // A missing __typename throws NullPointerException at the !!, but only after readUser has
        // already run.
        return TypedPaymentMethod(
            typename = typename!!,
            user = user
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TypedPaymentMethod,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        UserAdapter.writeUser(writer, customScalarAdapters, value.user)
    }
}
