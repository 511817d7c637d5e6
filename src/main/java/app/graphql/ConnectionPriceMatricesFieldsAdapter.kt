/*
 * Reads and writes the one connectionPriceMatrixes field, an optional array whose items each go
 * through ConnectionPriceMatrixAdapter wrapped as an object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads the connectionPriceMatricesFields fragment from a product object.
 */
object ConnectionPriceMatricesFieldsAdapter : Adapter<ConnectionPriceMatricesFields> {
    private val RESPONSE_NAMES = listOf("connectionPriceMatrixes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectionPriceMatricesFields {
        var connectionPriceMatrixes: List<ConnectionPriceMatrix>? = null
        // Index 0 is the only listed name, so the loop reads while that field turns up and ends at
        // the first other result; if absent, the field stays null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // nullable() turns a JSON null into null, list() reads the array, and obj(false) opens
            // and closes each item's object around ConnectionPriceMatrixAdapter.
            connectionPriceMatrixes = ConnectionPriceMatrixAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
        }
        return ConnectionPriceMatricesFields(
            connectionPriceMatrixes = connectionPriceMatrixes,
        )
    }

    /**
     * Only the field is written, so the caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectionPriceMatricesFields) {
        writer.name("connectionPriceMatrixes")
        ConnectionPriceMatrixAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.connectionPriceMatrixes)
    }
}
