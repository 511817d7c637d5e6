package jalritia.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import no.talrebex.jalritia.model.ApolloJsonScalar

/**
 * What the GraphQL client is built with besides its HTTP client.
 */
class NetworkModule {
    /**
     * Reads and writes the JSON scalar as the JSON it is, unchanged.
     */
    val jsonScalarAdapter: Adapter<ApolloJsonScalar> = object : Adapter<ApolloJsonScalar> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            ApolloJsonScalar(NullableAnyAdapter.fromJson(reader, customScalarAdapters))

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApolloJsonScalar) {
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
