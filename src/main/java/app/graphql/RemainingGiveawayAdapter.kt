/*
 * Converts a giveaway object to RemainingGiveaway and back, reading and writing only its id.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one remaining giveaway; its id is required.
 */
object RemainingGiveawayAdapter : Adapter<RemainingGiveaway> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemainingGiveaway {
        var id: String? = null
        // Reads for as long as selectName reports index 0, the only name listed. A repeated id
        // overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // id!! throws NullPointerException when the object carried no id.
        return RemainingGiveaway(
            id = id!!,
        )
    }

    /**
     * The caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemainingGiveaway) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
