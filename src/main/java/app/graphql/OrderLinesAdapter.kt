package app.graphql

abstract class OrderLinesAdapter : l3.a_2<OrderLinesFields> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "orderLines"
        )

    fun fromJson(reader: p3.d_2, customScalarAdapters: l3.k_2) : OrderLinesFields
        {
      var _orderLines: List<OrderLine2?>? = null
      while (true) {
        when (reader.c0(RESPONSE_NAMES)) {
          0 -> {
            // An empty array yields an empty list, and entries keep the order the server sent them
            // in.
            val array1 = mutableListOf<OrderLine2?>()
            reader.g()
            while (reader.hasNext()) {
              array1.add(l3.c_2.a(l3.c_2.b(OrderLineAdapter, false)).a(reader, customScalarAdapters))
            }
            reader.e()
            _orderLines = array1
          }
          else -> break
        }
      }
      // If orderLines is missing entirely, this throws rather than returning an empty list.
      return OrderLinesFields(
        orderLines = _orderLines!!
      )
    }

    fun toJson(
      writer: p3.e_2,
      customScalarAdapters: l3.k_2,
      value: OrderLinesFields
    ) {
      writer.j0("orderLines")
      val array1 = value.orderLines
      // Each entry goes through the same wrapped OrderLineAdapter used when reading, so reads and
      // writes match.
      writer.g()
      array1.forEach {
        l3.c_2.a(l3.c_2.b(OrderLineAdapter, false)).b(writer, customScalarAdapters, it)
      }
      writer.e()
    }
  }
}
