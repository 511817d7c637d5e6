/*
 * Converts a trip object between JSON and OnTrip by reading __typename first and then passing the
 * same object to TripAdapter2 for tripFields. Because the object is read twice, the reader must
 * support rewind. Writing puts __typename first and then the trip fragment's fields, with no
 * object start or end of its own.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class OnTripAdapter : Adapter<OnTrip> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : OnTrip {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val tripFields = TripAdapter2.read(reader, customScalarAdapters)
      // A missing or null __typename makes the !! throw NullPointerException, even after
      // tripFields was read.
      return OnTrip(
        typename = _typename!!,
        tripFields = tripFields
      )
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTrip) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      TripAdapter2.write(writer, customScalarAdapters, value.tripFields)
    }
  }
}
