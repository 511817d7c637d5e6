package app.graphql

import app.graphql.type.MaxVehicleCountErrorCode

abstract class MaxVehicleCountErrorAdapter : l3.a_2<MaxVehicleCountError> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "maxVehicleCountErrorCode",
          "currentVehicleCount",
          "maxVehicleCount"
        )

    /**
     * All three fields are required. If any is absent, the !! throws when the result is built,
     * after the whole object was read.
     */
    fun fromJson(reader: p3.d_2, customScalarAdapters: l3.k_2) : MaxVehicleCountError
        {
      var _maxVehicleCountErrorCode: MaxVehicleCountErrorCode? = null
      var _currentVehicleCount: Int? = null
      var _maxVehicleCount: Int? = null
      while (true) {
        when (reader.c0(RESPONSE_NAMES)) {
          0 -> {
            val rawValue = reader.nextString()!!
            // A raw code this build does not list becomes UNKNOWN__ instead of failing, so new
            // server codes still parse.
            _maxVehicleCountErrorCode = MaxVehicleCountErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: MaxVehicleCountErrorCode.UNKNOWN__
          }
          1 -> _currentVehicleCount = l3.c_2.b.a(reader, customScalarAdapters)
          2 -> _maxVehicleCount = l3.c_2.b.a(reader, customScalarAdapters)
          else -> break
        }
      }
      return MaxVehicleCountError(
        maxVehicleCountErrorCode = _maxVehicleCountErrorCode!!,
        currentVehicleCount = _currentVehicleCount!!,
        maxVehicleCount = _maxVehicleCount!!
      )
    }

    fun toJson(
      writer: p3.e_2,
      customScalarAdapters: l3.k_2,
      value: MaxVehicleCountError
    ) {
      writer.j0("maxVehicleCountErrorCode")
      // A code read as UNKNOWN__ is written back as UNKNOWN__'s rawValue, not the string that was
      // first read.
      writer.v(value.maxVehicleCountErrorCode.rawValue)
      writer.j0("currentVehicleCount")
      l3.c_2.b.b(writer, customScalarAdapters, value.currentVehicleCount)
      writer.j0("maxVehicleCount")
      l3.c_2.b.b(writer, customScalarAdapters, value.maxVehicleCount)
    }
  }
}
