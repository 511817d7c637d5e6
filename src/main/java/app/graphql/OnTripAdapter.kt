package app.graphql

abstract class OnTripAdapter : l3.a_2<OnTrip> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    /**
     * __typename is read first, then TripAdapter2 reads the whole object again. A missing
     * __typename throws at the !! only after that second read.
     */
    fun fromJson(reader: p3.d_2, customScalarAdapters: l3.k_2) : OnTrip {
      var _typename: String? = null
      while (true) {
        when (reader.c0(RESPONSE_NAMES)) {
          0 -> _typename = l3.c_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from its start
      reader.e0()
      val tripFields = TripAdapter2.fromJson(reader, customScalarAdapters)
      return OnTrip(
        typename = _typename!!,
        tripFields = tripFields
      )
    }

    /**
     * __typename is written first, then TripAdapter2 writes its fields into the same object.
     */
    fun toJson(writer: p3.e_2, customScalarAdapters: l3.k_2, value: OnTrip) {
      writer.j0("__typename")
      l3.c_2.a.b(writer, customScalarAdapters, value.typename)
      TripAdapter2.toJson(writer, customScalarAdapters, value.tripFields)
    }
  }
}
