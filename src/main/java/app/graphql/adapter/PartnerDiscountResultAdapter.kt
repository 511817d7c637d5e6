package app.graphql.adapter

import app.citybike.state.PartnerDiscountResult

/**
 * Reads the applyPartnerDiscount union. __typename decides which of order and partnerDiscountError
 * is filled, and a branch that does not match stays null.
 */
object PartnerDiscountResultAdapter: Adapter<PartnerDiscountResult> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerDiscountResult {
		var typename: String? = null
		while(true) {
			reader.selectName(JsonNames.names("__typename")).let { 
				if (it == 0) {
					typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// A missing __typename is an error here, because no branch can be chosen without it.
		val __typename = typename ?: throw IllegalStateException("__typename was not found")
		return PartnerDiscountResult(
			__typename = __typename,
			order = if (typename.matchesTypeAndScope(CheckoutSessionTypes.type("Order"), customScalarAdapters.responseScope())) {
				// Rewind so the nested reader sees the whole object again, including __typename.
				reader.rewind()
				OrderAdapter.readOrder(reader, customScalarAdapters)
			} else null,
			partnerDiscountError = if (typename.matchesTypeAndScope(CheckoutSessionTypes.type("PartnerDiscountError"), customScalarAdapters.responseScope())) {
				reader.rewind()
				PartnerDiscountErrorAdapter.readPartnerDiscountError(reader, customScalarAdapters)
			} else null,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerDiscountResult) {
		writer.name("__typename")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		value.order?.let {
			OrderAdapter.writeOrder(writer, customScalarAdapters, it)
		}
		value.partnerDiscountError?.let {
			PartnerDiscountErrorAdapter.writePartnerDiscountError(writer, customScalarAdapters, it)
		}
	}
}
