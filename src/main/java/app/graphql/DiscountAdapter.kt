package app.graphql

object DiscountAdapter : l3.a_2<Discount2> {
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )

  /**
   * If __typename is missing, the !! below throws only after DiscountAdapter3 has already read the
   * object.
   */
  override fun a(reader: p3.d_2, customScalarAdapters: l3.k_2) : Discount2
      {
    var _typename: String? = null
    while (true) {
      when (reader.c0(RESPONSE_NAMES)) {
        0 -> _typename = l3.c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.e0()
    val discountFields = DiscountAdapter3.fromJson(reader, customScalarAdapters)
    return Discount2(
      typename = _typename!!,
      discountFields = discountFields
    )
  }

  override fun b(
    writer: p3.e_2,
    customScalarAdapters: l3.k_2,
    value: Discount2
  ) {
    // __typename goes first, then DiscountAdapter3 writes its fields into the same object,
    // mirroring the read.
    writer.j0("__typename")
    l3.c_2.a.b(writer, customScalarAdapters, value.typename)
    DiscountAdapter3.toJson(writer, customScalarAdapters, value.discountFields)
  }
}
