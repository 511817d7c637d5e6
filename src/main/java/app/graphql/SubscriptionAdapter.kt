package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.SubscriptionState
import java.util.Date

abstract class SubscriptionAdapter : l3.a_2<SubscriptionFields> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "systemId",
          "state",
          "validFrom",
          "validTo",
          "product"
        )

    /**
     * id and systemId are required and throw at the !! if absent. state, both dates and product
     * stay null when missing.
     */
    fun fromJson(reader: p3.d_2, customScalarAdapters: l3.k_2) : SubscriptionFields
        {
      var _id: String? = null
      var _systemId: String? = null
      var _state: SubscriptionState? = null
      var _validFrom: Date? = null
      var _validTo: Date? = null
      var _product: Product2? = null
      while (true) {
        // Branch numbers follow positions in RESPONSE_NAMES, so reorder the list and this when
        // together.
        when (reader.c0(RESPONSE_NAMES)) {
          0 -> _id = l3.c_2.a.a(reader, customScalarAdapters)
          1 -> _systemId = l3.c_2.a.a(reader, customScalarAdapters)
          2 -> _state = l3.c_2.a(GeneratedTypeAdapter.SubscriptionState).a(reader, customScalarAdapters)
          // validFrom and validTo share one adapter, so both are read and written in the same
          // format.
          3 -> _validFrom = l3.c_2.a(k3.a_2.a).a(reader, customScalarAdapters)
          4 -> _validTo = l3.c_2.a(k3.a_2.a).a(reader, customScalarAdapters)
          // ProductAdapter reads __typename, rewinds, and then lets ProductFieldsAdapter read this
          // same nested object.
          5 -> _product = l3.c_2.a(l3.c_2.b(ProductAdapter, true)).a(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubscriptionFields(
        id = _id!!,
        systemId = _systemId!!,
        state = _state,
        validFrom = _validFrom,
        validTo = _validTo,
        product = _product
      )
    }

    fun toJson(
      writer: p3.e_2,
      customScalarAdapters: l3.k_2,
      value: SubscriptionFields
    ) {
      writer.j0("id")
      l3.c_2.a.b(writer, customScalarAdapters, value.id)
      writer.j0("systemId")
      l3.c_2.a.b(writer, customScalarAdapters, value.systemId)
      // state uses the same GeneratedTypeAdapter mapping when written as when it was read.
      writer.j0("state")
      l3.c_2.a(GeneratedTypeAdapter.SubscriptionState).b(writer, customScalarAdapters, value.state)
      writer.j0("validFrom")
      l3.c_2.a(k3.a_2.a).b(writer, customScalarAdapters, value.validFrom)
      writer.j0("validTo")
      l3.c_2.a(k3.a_2.a).b(writer, customScalarAdapters, value.validTo)
      writer.j0("product")
      l3.c_2.a(l3.c_2.b(ProductAdapter, true)).b(writer, customScalarAdapters, value.product)
    }
  }
}
