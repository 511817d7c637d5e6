/*
 * Maps the mutation data that holds one requestUserDeletion object to RequestUserDeletionData and
 * back. The nested object goes to RequestUserDeletionResultAdapter. The field is non-null: no
 * nullable() wrapper is used on either side, and a missing value throws when the data is built.
 */
package app.graphql.adapter

import app.jalritia.state.RequestUserDeletionData
import app.jalritia.state.RequestUserDeletionResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RequestUserDeletionAdapter : Adapter<RequestUserDeletionData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUserDeletionData {
        var _requestUserDeletion: RequestUserDeletionResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so RequestUserDeletionResultAdapter can
                // rewind and read it a second time for the user fields.
                0      -> _requestUserDeletion = RequestUserDeletionResultAdapter.obj(true).fromJson(reader,
                    customScalarAdapters)
                else   -> break
            }
        }

        return RequestUserDeletionData(

            requestUserDeletion = _requestUserDeletion!!

            )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RequestUserDeletionData) {
        writer.name("requestUserDeletion")
        RequestUserDeletionResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.requestUserDeletion)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "requestUserDeletion"
    )
}
