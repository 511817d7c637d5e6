package app.graphql

import app.graphql.type.MaxPenaltiesErrorCode

abstract class MaxPenaltiesErrorAdapter : l3.a_2<MaxPenaltiesError> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "maxPenaltiesErrorCode",
          "currentPenaltyPoints",
          "maxPenaltyPoints"
        )

    /**
     * All three fields are required. If any is absent, the !! throws when the result is built,
     * after the whole object was read.
     */
    fun fromJson(reader: p3.d_2, customScalarAdapters: l3.k_2) : MaxPenaltiesError
        {
      var _maxPenaltiesErrorCode: MaxPenaltiesErrorCode? = null
      var _currentPenaltyPoints: Int? = null
      var _maxPenaltyPoints: Int? = null
      while (true) {
        when (reader.c0(RESPONSE_NAMES)) {
          0 -> {
            val rawValue = reader.nextString()!!
            // A raw code this build does not list becomes UNKNOWN__ instead of failing, so new
            // server codes still parse.
            _maxPenaltiesErrorCode = MaxPenaltiesErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: MaxPenaltiesErrorCode.UNKNOWN__
          }
          1 -> _currentPenaltyPoints = l3.c_2.b.a(reader, customScalarAdapters)
          2 -> _maxPenaltyPoints = l3.c_2.b.a(reader, customScalarAdapters)
          else -> break
        }
      }
      return MaxPenaltiesError(
        maxPenaltiesErrorCode = _maxPenaltiesErrorCode!!,
        currentPenaltyPoints = _currentPenaltyPoints!!,
        maxPenaltyPoints = _maxPenaltyPoints!!
      )
    }

    fun toJson(
      writer: p3.e_2,
      customScalarAdapters: l3.k_2,
      value: MaxPenaltiesError
    ) {
      writer.j0("maxPenaltiesErrorCode")
      // A code read as UNKNOWN__ is written back as UNKNOWN__'s rawValue, not the string that was
      // first read.
      writer.v(value.maxPenaltiesErrorCode.rawValue)
      writer.j0("currentPenaltyPoints")
      l3.c_2.b.b(writer, customScalarAdapters, value.currentPenaltyPoints)
      writer.j0("maxPenaltyPoints")
      l3.c_2.b.b(writer, customScalarAdapters, value.maxPenaltyPoints)
    }
  }
}
