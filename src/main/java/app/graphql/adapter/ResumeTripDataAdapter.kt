/*
 * Decodes and encodes the data of one mutation response whose only field is resumeTrip. It hands
 * that field's object to TypenameFragmentAdapter, wrapped in a buffered object adapter.
 */
package app.graphql.adapter

import app.jalritia.state.ResumeTripData
import app.jalritia.state.TypenameWithFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Root adapter of ResumeTripMutation: reads resumeTrip, buffered because the tripFields fragment is
 * read after a rewind.
 */
object ResumeTripDataAdapter : Adapter<ResumeTripData> {
    private val RESPONSE_NAMES = listOf("resumeTrip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeTripData {
        var resumeTrip: TypenameWithFragment? = null
        // selectName gives 0 for resumeTrip and -1 once no listed name is left, which ends the
        // loop. If resumeTrip appears twice, the later value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            resumeTrip = TypenameFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        // resumeTrip!! throws NullPointerException when the response had no resumeTrip field.
        return ResumeTripData(
            resumeTrip = resumeTrip!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeTripData) {
        writer.name("resumeTrip")
        TypenameFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.resumeTrip)
    }
}
