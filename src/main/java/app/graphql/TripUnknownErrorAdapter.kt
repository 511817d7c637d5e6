/*
 * Converts between JSON fields and OnTripUnknownError for TripAdapter's TripUnknownError branch.
 * It reads and writes inside an object the caller has already opened.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the optional message of a TripUnknownError.
 */
object TripUnknownErrorAdapter : Adapter<OnTripUnknownError> {
  public val RESPONSE_NAMES: List<String> = listOf("message")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnTripUnknownError {
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so message ends up null whether the field is
        // missing or explicitly null.
        0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required here, so an object without message still yields an OnTripUnknownError.
    return OnTripUnknownError(
      message = message
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnTripUnknownError,
  ) {
    // The key is always written, with a JSON null when message is null, so the output carries it
    // even if the input left it out.
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
