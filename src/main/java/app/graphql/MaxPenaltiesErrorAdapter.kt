/*
 * Maps a max-penalties error object to and from MaxPenaltiesError, which holds one error code and
 * two integer counts. Reading loops over the object's names in whatever order they arrive, keeps
 * the last value seen for each, and builds the result once the loop ends. Writing emits the three
 * fields in a fixed order and leaves opening and closing the object to the caller.
 */
package app.graphql

import app.graphql.type.MaxPenaltiesErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class MaxPenaltiesErrorAdapter : Adapter<MaxPenaltiesError> {
  /**
   * The functions sit on the companion, so callers use MaxPenaltiesErrorAdapter.fromJson and
   * toJson directly rather than an instance.
   */
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "maxPenaltiesErrorCode",
          "currentPenaltyPoints",
          "maxPenaltyPoints"
        )

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : MaxPenaltiesError
        {
      var _maxPenaltiesErrorCode: MaxPenaltiesErrorCode? = null
      var _currentPenaltyPoints: Int? = null
      var _maxPenaltyPoints: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            val rawValue = reader.nextString()!!
            // A code string that equals no constant's rawValue becomes UNKNOWN__ instead of
            // failing the whole read.
            _maxPenaltiesErrorCode = MaxPenaltiesErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: MaxPenaltiesErrorCode.UNKNOWN__
          }
          1 -> _currentPenaltyPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maxPenaltyPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: if any was absent or null in the JSON, its !! throws
      // NullPointerException.
      return MaxPenaltiesError(
        maxPenaltiesErrorCode = _maxPenaltiesErrorCode!!,
        currentPenaltyPoints = _currentPenaltyPoints!!,
        maxPenaltyPoints = _maxPenaltyPoints!!
      )
    }

    fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MaxPenaltiesError
    ) {
      writer.name("maxPenaltiesErrorCode")
      writer.value(value.maxPenaltiesErrorCode.rawValue)
      writer.name("currentPenaltyPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentPenaltyPoints)
      writer.name("maxPenaltyPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxPenaltyPoints)
    }
  }
}
