/*
 * Maps a max-vehicle-count error object to and from MaxVehicleCountError: an error code plus the
 * current and maximum vehicle counts. The read loop accepts the three names in any order,
 * overwrites a value if its name repeats, and stops on the first result outside 0 to 2. Writing
 * puts out the same three names in a fixed order inside an object that the caller begins and ends.
 */
package app.graphql

import app.graphql.type.MaxVehicleCountErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class MaxVehicleCountErrorAdapter : Adapter<MaxVehicleCountError> {
  /**
   * Callers reach these functions through the companion, as MaxVehicleCountErrorAdapter.fromJson
   * and toJson.
   */
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "maxVehicleCountErrorCode",
          "currentVehicleCount",
          "maxVehicleCount"
        )

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : MaxVehicleCountError
        {
      var _maxVehicleCountErrorCode: MaxVehicleCountErrorCode? = null
      var _currentVehicleCount: Int? = null
      var _maxVehicleCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            val rawValue = reader.nextString()!!
            // An unmatched string maps to UNKNOWN__, so an unrecognised code does not stop the
            // read.
            _maxVehicleCountErrorCode = MaxVehicleCountErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: MaxVehicleCountErrorCode.UNKNOWN__
          }
          1 -> _currentVehicleCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maxVehicleCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when that field was absent or null, so every field
      // must be present.
      return MaxVehicleCountError(
        maxVehicleCountErrorCode = _maxVehicleCountErrorCode!!,
        currentVehicleCount = _currentVehicleCount!!,
        maxVehicleCount = _maxVehicleCount!!
      )
    }

    fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MaxVehicleCountError
    ) {
      writer.name("maxVehicleCountErrorCode")
      writer.value(value.maxVehicleCountErrorCode.rawValue)
      writer.name("currentVehicleCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentVehicleCount)
      writer.name("maxVehicleCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxVehicleCount)
    }
  }
}
