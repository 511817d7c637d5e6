/*
 * Pairs an object's __typename with a trip fragment read by TripAdapter2. fromJson scans once for
 * __typename, rewinds and hands the reader to TripAdapter2.read, so the fragment sees the whole
 * object. toJson writes __typename and then TripAdapter2.write's output into the same object.
 */
package app.graphql.adapter

import app.jalritia.state.TypenameWithFragment
import app.graphql.TripAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object TypenameFragmentAdapter : Adapter<TypenameWithFragment> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameWithFragment {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fragment fields are read from the start of the same object
        reader.rewind()
        val fragmentResult = TripAdapter2.read(reader, customScalarAdapters)
        // __typename is required: if the first pass never saw it, typename!! throws
        // NullPointerException, and this happens only after the fragment has already been read.
        return TypenameWithFragment(typename!!, fragmentResult)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TypenameWithFragment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TripAdapter2.write(writer, customScalarAdapters, value.tripFields)
    }
}
