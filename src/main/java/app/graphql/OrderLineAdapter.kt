package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.OrderLineType2

object OrderLineAdapter : l3.a_2<OrderLine2> {
  val RESPONSE_NAMES: List<String> = listOf(
        "totalAmount",
        "title",
        "type",
        "discount"
      )

  /**
   * totalAmount and title are required and throw at the !! if absent. type and discount start as
   * null and stay null when their fields never appear.
   */
  override fun a(reader: p3.d_2, customScalarAdapters: l3.k_2) : OrderLine2
      {
    var _totalAmount: Double? = null
    var _title: String? = null
    var _type: OrderLineType2? = null
    var _discount: Discount2? = null
    while (true) {
      // Branch numbers follow positions in RESPONSE_NAMES, so reorder the list and this when
      // together.
      when (reader.c0(RESPONSE_NAMES)) {
        0 -> _totalAmount = l3.c_2.c.a(reader, customScalarAdapters)
        1 -> _title = l3.c_2.a.a(reader, customScalarAdapters)
        2 -> _type = l3.c_2.a(GeneratedTypeAdapter.OrderLineType2).a(reader, customScalarAdapters)
        3 -> _discount = l3.c_2.a(l3.c_2.b(DiscountAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return OrderLine2(
      totalAmount = _totalAmount!!,
      title = _title!!,
      type = _type,
      discount = _discount
    )
  }

  override fun b(
    writer: p3.e_2,
    customScalarAdapters: l3.k_2,
    value: OrderLine2
  ) {
    // Fields are written in the same order as RESPONSE_NAMES.
    writer.j0("totalAmount")
    l3.c_2.c.b(writer, customScalarAdapters, value.totalAmount)
    writer.j0("title")
    l3.c_2.a.b(writer, customScalarAdapters, value.title)
    writer.j0("type")
    l3.c_2.a(GeneratedTypeAdapter.OrderLineType2).b(writer, customScalarAdapters, value.type)
    writer.j0("discount")
    l3.c_2.a(l3.c_2.b(DiscountAdapter, true)).b(writer, customScalarAdapters, value.discount)
  }
}
